/*
 * Sends the social login data for one user id to the users SNS endpoint with a PUT through the
 * generated API client. It returns the UpdateResponse as the task result.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.SnsUserRegLogin;
import io.swagger.client.model.UpdateResponse;

class SnsBindTask extends CallbackTask<UpdateResponse> {
    final SnsBindModel model;
    final int userId;
    final SnsUserRegLogin login;
    SnsBindTask(SnsBindModel snsConnectModel, Callback cb, int id, SnsUserRegLogin lg){
        super(cb);
        model = snsConnectModel;
        userId = id;
        login = lg;
    }

    @Override
    protected UpdateResponse doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        return api.usersUserIdSnsPut(userId, login);
    }
}
