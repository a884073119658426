/*
 * Receives the CreateResponse of a report action along with its int like type.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;

public interface CreateCountView extends BaseView{
    void onReportSuccess(CreateResponse response, int likeType);
}
