/*
 * Starts a background task that checks a phone number and SMS code and reports the result to the
 * callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SmsVerifySource;

import org.xutils.x;

public class SmsVerifyModel implements SmsVerifySource {
    @Override
    public void verifyCode(String phone, String code, Callback callback) {
        x.task().start(new SmsVerifyTask(this, callback, code, phone));
    }
}
