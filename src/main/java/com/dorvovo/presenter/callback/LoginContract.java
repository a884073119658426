package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Logs in with a phone number and password.
 */
public interface LoginContract {
    /**
     * The phone picks the account; no user id is passed.
     */
    void loginByPhone(String phone, String password, Callback callback);
}
