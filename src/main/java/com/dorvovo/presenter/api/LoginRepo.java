/*
 * Starts one LoginTask on xUtils' task controller per login request, carrying the phone, password
 * and callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.LoginContract;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class LoginRepo implements LoginContract{
    @Override
    public void loginByPhone(String phone, String password, Callback callback){
        x.task().start(new LoginTask(this, callback, phone, password));
    }
}
