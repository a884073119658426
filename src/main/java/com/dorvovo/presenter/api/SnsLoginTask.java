/*
 * Posts social login data through the generated API client and stores the returned session in
 * LoginSession. It then hands the response back as the task result.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.SnsUserRegLogin;

class SnsLoginTask extends CallbackTask<LoginResp> {
    final SnsLoginModel model;
    final SnsUserRegLogin login;
    SnsLoginTask(SnsLoginModel snsLoginModel, Callback cb, SnsUserRegLogin lg){
        super(cb);
        model = snsLoginModel;
        login = lg;
    }

    @Override
    protected LoginResp doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        LoginResp resp = api.usersSnsPost(login);
        // The session is saved before the response is returned, so it is stored before the result
        // can reach any callback.
        LoginSession.getInstance().saveLogin(resp, "", "");
        return resp;
    }
}
