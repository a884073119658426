package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.SnsUserRegLogin;

/**
 * Logs in through the given social platform code.
 */
public interface SnsLoginCallback {

    void load(int platform, SnsUserRegLogin input, Callback onLoadFinish);
}
