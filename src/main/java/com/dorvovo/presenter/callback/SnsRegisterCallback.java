package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.SnsUserRegLogin;

/**
 * Registers a user from social login data.
 */
public interface SnsRegisterCallback {

    void load(SnsUserRegLogin input, Callback onLoadFinish);
}
