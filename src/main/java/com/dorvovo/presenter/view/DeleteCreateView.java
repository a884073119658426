/*
 * Receives create and delete results, and each callback also carries the int like type the action
 * used.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public interface DeleteCreateView extends BaseView{
    void showCreated(CreateResponse response, int likeType);
    void showDeleted(DeleteResponse response, int likeType);

}
