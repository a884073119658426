package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.UserRepo;
import com.dorvovo.presenter.common.Callback;

/**
 * Starts a user fetch by user id.
 */
public class UserLoader
        implements UserRepo {
    @Override
    public void load(int userId, Callback callback) {
        // The callback receives a User.
        x.task().start(new UserTask(this, callback, userId));
    }
}
