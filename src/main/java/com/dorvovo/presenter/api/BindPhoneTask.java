/*
 * Task that builds the bind-mobile request body from code, phone and password, then sends it for
 * the user id that LoginSession currently holds.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.BindingMobilNumber;
import io.swagger.client.model.UpdateResponse;

class BindPhoneTask extends CallbackTask<UpdateResponse>{
    final BindPhoneRepo repo;
    final String code;
    final String phone;
    final String password;
    BindPhoneTask(BindPhoneRepo repo, Callback callback, String code, String phone, String password){
        super(callback);
        this.repo = repo;
        this.code = code;
        this.phone = phone;
        this.password = password;

    }
    @Override
    protected UpdateResponse doBackground() throws Throwable {
        BindingMobilNumber number = new BindingMobilNumber();
        number.setCode(code);
        number.setMobilePhoneNumber(phone);
        number.setPassword(password);
        // The user id is read from LoginSession when the task runs, not when it is built, so it is
        // the session's user at that moment.
        return DefaultApi.getInstance().usersUserIdMobilePut(LoginSession.getInstance().getUserId(), number);
    }

}
