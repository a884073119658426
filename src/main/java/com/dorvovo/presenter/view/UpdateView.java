package com.dorvovo.presenter.view;

import io.swagger.client.model.UpdateResponse;

/**
 * Supplies the phone number, SMS code and password for binding a phone, and receives the result.
 */
public interface UpdateView extends BaseView{
    String getPhone();
    String getCode();
    String getPassword();
    void showUpdate(UpdateResponse response);

}
