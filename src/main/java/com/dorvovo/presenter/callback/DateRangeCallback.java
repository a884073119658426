package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.Date;

/**
 * Registers a user with a phone number, SMS code and profile.
 */
public interface DateRangeCallback {
    void registerUser(Date birthday, int avatarId, int gender, String phoneNumber, String code, String nickname, String password, Callback callback);
}
