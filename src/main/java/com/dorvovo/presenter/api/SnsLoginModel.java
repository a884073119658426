/*
 * Logs in or registers with social account data by starting a background task that reports the
 * LoginResp to the callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SnsRegisterCallback;

import io.swagger.client.model.SnsUserRegLogin;

import org.xutils.x;

public class SnsLoginModel implements SnsRegisterCallback {
    @Override
    public void registerSns(SnsUserRegLogin snsUserRegLogin, Callback callback) {
        x.task().start(new SnsLoginTask(this, callback, snsUserRegLogin));
    }


}
