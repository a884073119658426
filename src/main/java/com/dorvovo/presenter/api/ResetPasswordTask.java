/*
 * Task that fills a reset request with the phone, new password and code, sends it, and returns the
 * server's UpdateResponse.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.MobilePhoneUserReset;
import io.swagger.client.model.UpdateResponse;

class ResetPasswordTask extends CallbackTask<UpdateResponse>{
    final ResetPasswordRepo repo;
    final String phone;
    final String password;
    final String code;
    ResetPasswordTask(ResetPasswordRepo repo, Callback callback, String phone, String password, String code){
        super(callback);
        this.repo = repo;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
    @Override
    protected UpdateResponse doBackground() throws Throwable {
        MobilePhoneUserReset resetInfo = new MobilePhoneUserReset();
        resetInfo.setMobilePhoneNumber(phone);
        resetInfo.setPassword(password);
        resetInfo.setCode(code);
        // The request carries no user id from LoginSession; only the body built above is sent.
        return DefaultApi.getInstance().usersMobilePut(resetInfo);
    }
}
