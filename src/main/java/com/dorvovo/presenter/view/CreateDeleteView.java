package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

/**
 * Create and delete results with no extra context.
 */
public interface CreateDeleteView extends BaseView{
    void onCreated(CreateResponse response);
    void onDeleted(DeleteResponse response);

}
