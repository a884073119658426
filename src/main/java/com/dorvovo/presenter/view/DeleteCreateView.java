package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

/**
 * Create and delete results, each with the like type it applies to.
 */
public interface DeleteCreateView extends BaseView{
    void onCreated(CreateResponse response, int likeType);
    void onDeleted(DeleteResponse response, int likeType);

}
