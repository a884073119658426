/*
 * Hands the login button's click to AccountNavigator.startLogin with the context supplied by
 * LoginHolder; the clicked view itself is not consulted.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class LoginClickListener implements View.OnClickListener {
    final LoginHolder owner;
    final Context context;

    LoginClickListener(LoginHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AccountNavigator.startLogin(context);
    }
}
