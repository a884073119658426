/*
 * Sends a user update to DefaultApi as a PUT and returns the UpdateResponse.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.UpdateResponse;
import io.swagger.client.model.UserUpdate;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.task.CallbackTask;

class UpdateUserTask extends CallbackTask<UpdateResponse> {
    final UserUpdater updater;
    final UserUpdate update;

    UpdateUserTask(UserUpdater updater, Callback callback, UserUpdate update) {
        super(callback);
        this.updater = updater;
        this.update = update;
    }

    @Override
    protected UpdateResponse doBackground() throws Throwable {
        // The user id is read from LoginSession when the task runs, not when it is built. The
        // update therefore targets whoever is logged in at that moment.
        return DefaultApi.getInstance()
                .usersUserIdPut(LoginSession.getInstance().getUserId(),update);
    }
}
