package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.UserRepo;
import com.dorvovo.presenter.common.Callback;

/**
 * Starts a user fetch; the parameter named topicId is used as a user id.
 */
public class UserLoader
        implements UserRepo {
    @Override
    public void load(int topicId, Callback callback) {
        // The callback receives a User.
        x.task().start(new UserTask(this, callback, topicId));
    }
}
