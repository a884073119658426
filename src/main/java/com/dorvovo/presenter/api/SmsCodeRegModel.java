/*
 * Requests a registration SMS code for a phone number by starting a background task that reports
 * the CreateResponse to the given callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.CreateResponseCallback;

import io.swagger.client.model.CreateResponse;

import org.xutils.x;

public class SmsCodeRegModel implements CreateResponseCallback {

    @Override
    public void sendCode(String phone, Callback<CreateResponse> callback) {
        x.task().start(new SmsCodeRegTask(this, callback, phone));
    }
}
