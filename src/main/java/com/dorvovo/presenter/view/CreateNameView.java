package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;

/**
 * Supplies the nickname and user name, and receives the create result.
 */
public interface CreateNameView extends BaseView{
    String getNickname();
    String getUserName();
    void onNameCreated(CreateResponse createResponse);
}
