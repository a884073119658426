package com.dorvovo.presenter.view;

import io.swagger.client.model.UpdateResponse;

/**
 * Supplies the phone number, SMS code and new password for a reset, and receives the result.
 */
public interface UpdateNameView extends BaseView {
    String getPhone();
    String getCode();
    String getPassword();
    void showUpdate(UpdateResponse response);
}
