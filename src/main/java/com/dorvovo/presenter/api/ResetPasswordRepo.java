/*
 * Starts one ResetPasswordTask on xUtils' task controller per reset request.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.ResetPasswordContract;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class ResetPasswordRepo implements ResetPasswordContract{
    @Override
    public void resetPassword(String phone, String code, String password, Callback callback){
        // The task takes phone, then password, then code, which differs from this method's phone,
        // code, password order.
        x.task().start(new ResetPasswordTask(this, callback, phone, password, code));
    }
}
