package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.SnsUserRegLogin;

/**
 * Registers or logs in a user with social login data.
 */
public interface SnsRegisterCallback {
    void registerSns(SnsUserRegLogin sns, Callback callback);
}
