/*
 * Task that sends the phone and password as a login request, then stores the reply in LoginSession
 * before returning it.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MobilePhoneUserLogin;

class LoginTask extends CallbackTask<LoginResp>{
    final String phone;
    final String password;
    final LoginRepo repo;
    LoginTask(LoginRepo repo, Callback callback, String phone, String password){
        super(callback);
        this.repo = repo;
        this.phone = phone;
        this.password = password;
    }
    @Override
    protected LoginResp doBackground() throws Throwable {
        MobilePhoneUserLogin loginInfo = new MobilePhoneUserLogin();
        loginInfo.setMobilePhoneNumber(phone);
        loginInfo.setPassword(password);
        LoginResp resp =  DefaultApi.getInstance().loginPost(loginInfo);
        // The session is saved only after loginPost returns. If the call throws, this line is
        // skipped and the session keeps what it held before.
        LoginSession.getInstance().saveLogin(resp, phone, password);

        return resp;
    }
}
