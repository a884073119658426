/*
 * Forwards a watch-later tap only when the listener implements ActionListenerWithLater and no
 * login redirect happened. The login check runs before the type check, so a logged-out tap can
 * redirect even when the listener has no onLater.
 */
package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.view.View;

class LaterClickListener implements View.OnClickListener {
    final ActionBar actionBar;
    final Context context;

    LaterClickListener(ActionBar actionBar, Context context) {
        this.actionBar = actionBar;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (actionBar.listener != null && !LoginRedirect.redirectToLogin(context) && actionBar.listener instanceof ActionView.ActionListenerWithLater) {
            ((ActionView.ActionListenerWithLater) actionBar.listener).onLater();
        }
    }
}
