/*
 * Fetches a user by id through DefaultApi and returns it. UserLoader starts it; the loader field
 * is stored but not read.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.User;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class UserTask extends CallbackTask<User> {
    final UserLoader loader;
    final int userId;

    UserTask(UserLoader loader, Callback callback, int userId) {
        super(callback);
        this.loader = loader;
        this.userId = userId;
    }

    @Override
    protected User doBackground() throws Throwable {
        // The second argument is always passed as null.
        return DefaultApi.getInstance()
                .usersUserIdGet(userId,null);
    }
}
