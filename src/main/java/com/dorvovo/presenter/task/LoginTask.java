/*
 * Logs in again silently with the stored credentials after a CallbackTask hits an expired token,
 * then restarts that task. In the background it reads the stored LoginResp, decrypts its phone
 * number and password, posts a login and saves the new response through LoginSession, which also
 * updates the request header. Only a non-null response reruns the waiting task. Missing or empty
 * credentials, or any failure, log the session out instead.
 */
package com.dorvovo.presenter.task;

import android.text.TextUtils;

import com.dorvovo.presenter.config.DbHolder;
import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.util.EncryptUtils;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MobilePhoneUserLogin;

import org.xutils.common.task.AbsTask;
import org.xutils.x;

public class LoginTask extends AbsTask<LoginResp> {
    /**
     * The task that failed; it is started again once login succeeds.
     */
    public CallbackTask takeVideoTask;
    private String phoneNumber;
    private String password;

    public LoginTask(CallbackTask takeVideoTask) {
        this.takeVideoTask = takeVideoTask;
    }

    @Override
    protected LoginResp doBackground() throws Throwable {
        LoginResp loginResp = DbHolder.getDb().findFirst(LoginResp.class);
        if (loginResp != null) {
            phoneNumber = EncryptUtils.decrypt("ENCRYPTION_KEY_PLACEHOLDER", loginResp.getPhoneNumber());
            password = EncryptUtils.decrypt("ENCRYPTION_KEY_PLACEHOLDER", loginResp.getPassword());
            // Empty decrypted values cannot log in, so the session is cleared and returning null
            // skips the rerun.
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(phoneNumber)){
                LoginSession.getInstance().logout();
                return null;
            } else{
                MobilePhoneUserLogin login = new MobilePhoneUserLogin();
                login.setMobilePhoneNumber(phoneNumber);
                login.setPassword(password);
                LoginResp resp = DefaultApi.getInstance().loginPost(login);
                LoginSession.getInstance().saveLogin(resp,phoneNumber,password);
                return resp;
            }
        } else {
            LoginSession.getInstance().logout();
        }
        return null;
    }

    @Override
    protected void onSuccess(LoginResp result) {
        if (result != null) {
            x.task().start(takeVideoTask);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        LoginSession.getInstance().logout();
    }
}
