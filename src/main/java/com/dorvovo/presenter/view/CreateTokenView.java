package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;

/**
 * Gives the phone number to send an SMS code to and is told when the request finishes.
 */
public interface CreateTokenView extends BaseView{
    String getPhone();
    void showCreate(CreateResponse createResponse);
}
