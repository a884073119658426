package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Sets a new password for a phone number, checked by the SMS code.
 */
public interface ResetPasswordContract {
    /**
     * password is the new one; code is the SMS code for phone.
     */
    void resetPassword(String phone, String code, String password, Callback callback);
}
