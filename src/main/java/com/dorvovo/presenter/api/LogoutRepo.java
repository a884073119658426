/*
 * Starts one LogoutTask on xUtils' task controller for each logout, passing the callback through.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.LogoutContract;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class LogoutRepo implements LogoutContract{
    @Override
    public void logout(Callback callback){
        x.task().start(new LogoutTask(this, callback));
    }
}
