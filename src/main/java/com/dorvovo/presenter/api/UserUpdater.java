/*
 * Starts a background task that sends the given user update and passes the caller's callback to an
 * UpdateUserTask.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import io.swagger.client.model.UserUpdate;

import com.dorvovo.presenter.callback.UserUpdateCallback;
import com.dorvovo.presenter.common.Callback;

public class UserUpdater implements UserUpdateCallback {
    @Override
    public void update(UserUpdate model, Callback callback) {
        x.task().start(new UpdateUserTask(this, callback, model));
    }
}
