package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Checks an SMS code sent to a phone number.
 */
public interface SmsVerifySource {
    void verifyCode(String phone, String code, Callback callback);
}
