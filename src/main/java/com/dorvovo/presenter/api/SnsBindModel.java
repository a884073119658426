/*
 * Links a social account to a user by starting a background task that sends the login data and
 * reports the result to the callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SnsLoginCallback;

import io.swagger.client.model.SnsUserRegLogin;

import org.xutils.x;

public class SnsBindModel implements SnsLoginCallback {


    @Override
    public void bindSns(final int userId, SnsUserRegLogin sns, Callback callback) {
        x.task().start(new SnsBindTask(this, callback, userId, sns));
    }
}
