/*
 * Starts a UserRegistrationTask with the form values. The task constructor takes them in a
 * different order from registerUser.
 */
package com.dorvovo.presenter.api;

import java.util.Date;

import org.xutils.x;

import com.dorvovo.presenter.callback.DateRangeCallback;
import com.dorvovo.presenter.common.Callback;

public class UserRegistrationRemoteSource implements DateRangeCallback {

    @Override
    public void registerUser(Date birthday, int avatarId, int gender, String phoneNumber,
                             String code, String nickname, String password, Callback callback) {
        // avatarId and gender are both int, so swapping them would still compile. They must stay
        // matched to the constructor's order.
        x.task().start(new UserRegistrationTask(this, callback, phoneNumber, password, code, nickname,
                avatarId, gender, birthday));
    }
}
