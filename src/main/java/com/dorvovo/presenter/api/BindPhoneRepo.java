/*
 * Starts a BindPhoneTask on xUtils' task controller for each bind request.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.BindPhoneContract;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class BindPhoneRepo implements BindPhoneContract{
    @Override
    public void bindPhone(String phone, String code, String password, Callback callback){
        // The task constructor takes code before phone, so the arguments are reordered here;
        // swapping them would send the code as the number.
        x.task().start(new BindPhoneTask(this, callback, code, phone, password));
    }
}
