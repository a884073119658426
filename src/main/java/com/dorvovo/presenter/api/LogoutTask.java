/*
 * Task that tells the server to end the login, then clears the local session.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

class LogoutTask extends CallbackTask<DeleteResponse>{
    final LogoutRepo repo;
    LogoutTask(LogoutRepo repo, Callback callback){
        super(callback);
        this.repo = repo;
    }
    @Override
    protected DeleteResponse doBackground() throws Throwable {
        DeleteResponse resp = DefaultApi.getInstance().loginDelete();
        // Runs only after loginDelete returns, so a failed request leaves the local session in
        // place.
        LoginSession.getInstance().logout();
        return resp;
    }
}
