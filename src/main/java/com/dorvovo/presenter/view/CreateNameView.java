package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;

/**
 * Supplies the phone number and SMS code to verify, and receives the result.
 */
public interface CreateNameView extends BaseView{
    String getPhone();
    String getCode();
    void showResult(CreateResponse createResponse);
}
