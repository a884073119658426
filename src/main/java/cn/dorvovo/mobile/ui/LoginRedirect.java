package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.content.Intent;

import cn.dorvovo.mobile.gui.LoginActivity;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * Guard for actions that need an account.
 */
public class LoginRedirect {

    /**
     * Returns true when the user is not logged in, after starting the login screen; the caller
     * then drops its action.
     */
    public static boolean redirectToLogin(Context context) {
        if (!LoginSession.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }
}
