/*
 * Builds a VerifySmsCode body from the code and the phone number and posts it to the verification
 * endpoint through the generated API client. It returns the CreateResponse as the task result.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.VerifySmsCode;

class SmsVerifyTask extends CallbackTask<CreateResponse> {
    final SmsVerifyModel model;
    final String code;
    final String phone;
    /**
     * The code comes before the phone here, the reverse of the order of verifyCode's parameters;
     * SmsVerifyModel passes them in this order.
     */
    SmsVerifyTask(SmsVerifyModel smsVerifyModel, Callback callback, String verify, String number){
        super(callback);
        model = smsVerifyModel;
        code = verify;
        phone = number;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        VerifySmsCode verifySmsCode = new VerifySmsCode();
        verifySmsCode.setCode(code);
        verifySmsCode.setMobilePhoneNumber(phone);
        return api.smsCodeVerifyPost(verifySmsCode);
    }
}
