/*
 * Receives a CreateResponse through showFollowResult and a DeleteResponse through onDeleted, each
 * with an int id.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public interface ActionResultView extends BaseView{
    void showFollowResult(CreateResponse response, int id);
    void onDeleted(DeleteResponse response, int id);
}
