/*
 * Registers a user by mobile phone through DefaultApi, then stores the new user id and token with
 * LoginSession before returning the server response.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateUserResponse;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MobilePhoneUserReg;

import java.util.Date;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.task.CallbackTask;

class UserRegistrationTask extends CallbackTask<CreateUserResponse>
{

    final UserRegistrationRemoteSource source;
    final Date birthday;
    final String phoneNumber;
    final String password;
    final String code;
    final String nickname;
    final int gender;
    final int avatarId;

    UserRegistrationTask(UserRegistrationRemoteSource source, Callback callback, String phoneNumber,
                         String password, String code, String nickname,
                         int avatarId, int gender, Date birthday)
    {
        super(callback);
        this.source = source;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.code = code;
        this.nickname = nickname;
        this.avatarId = avatarId;
        this.gender = gender;
        this.birthday = birthday;
    }

    @Override
    protected CreateUserResponse doBackground()
            throws Throwable
    {
        MobilePhoneUserReg mobile = new MobilePhoneUserReg();
        mobile.setMobilePhoneNumber(phoneNumber);
        mobile.setPassword(password);
        mobile.setCode(code);
        mobile.setNickname(nickname);

        // An avatar id of 0 or less is left unset; 0 sends no avatar field, while 5 is sent.
        if(avatarId > 0)
            mobile.setAvatarId(avatarId);
        // Gender and birthday are set every time, even when birthday is null.
        mobile.setGender(gender);
        mobile.setBirthday(birthday);

        // If this call throws, the exception leaves doBackground before anything is saved, so a
        // failed registration stores no login.
        CreateUserResponse response = DefaultApi.getInstance().usersMobilePost(mobile);

        //注册成功后和登录一样本地化，重启后和重新登录时由LoginSession读回
        LoginResp resp = new LoginResp();
        resp.setUserId(response.getId());
        resp.setAccessToken(response.getToken());
        // Saving comes before the return, so the login is already stored by the time the response
        // becomes the task's result.
        LoginSession.getInstance().saveLogin(resp, phoneNumber, password);
        return response;
    }
}
