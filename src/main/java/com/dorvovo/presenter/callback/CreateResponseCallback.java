package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.CreateResponse;

/**
 * Sends an SMS code to a phone number.
 */
public interface CreateResponseCallback {
    void sendCode(String phone, Callback<CreateResponse> callback);
}
