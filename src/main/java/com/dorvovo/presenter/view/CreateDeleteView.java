/*
 * Receives create and delete results as CreateResponse and DeleteResponse, with no extra argument.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public interface CreateDeleteView extends BaseView{
    void showCreated(CreateResponse response);
    void showDeleted(DeleteResponse response);

}
