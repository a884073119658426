package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.SnsUserRegLogin;

/**
 * Binds a social account to a user.
 */
public interface SnsLoginCallback {
    void bindSns(int userId, SnsUserRegLogin sns, Callback callback);
}
