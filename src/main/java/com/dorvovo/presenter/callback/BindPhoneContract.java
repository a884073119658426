package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Binds a phone number to the logged-in user, checked by the SMS code.
 */
public interface BindPhoneContract {
    /**
     * code is the SMS code for phone; password goes with them.
     */
    void bindPhone(String phone, String code, String password, Callback callback);
}
