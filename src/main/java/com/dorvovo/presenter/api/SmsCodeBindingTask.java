/*
 * Wraps the phone number in a MobilePhoneNumber body and posts it to the SMS binding endpoint
 * through the generated API client. It returns the CreateResponse as the task result. The phone
 * string is sent as given, with no checks here.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.MobilePhoneNumber;

class SmsCodeBindingTask extends CallbackTask<CreateResponse> {
    final SmsCodeBindingModel model;
    final String phone;
    SmsCodeBindingTask(SmsCodeBindingModel smsCodeLoginModel, Callback callback, String number){
        super(callback);
        model = smsCodeLoginModel;
        phone = number;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        MobilePhoneNumber num = new MobilePhoneNumber();
        num.setMobilePhoneNumber(phone);
        return api.smsCodeBindingPost(num);
    }
}
