package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;

/**
 * Gives the token to send and is told when the create request finishes.
 */
public interface CreateTokenView extends BaseView{
    String getToken();
    void onTokenCreated(CreateResponse createResponse);
}
