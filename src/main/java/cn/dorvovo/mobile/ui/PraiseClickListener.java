/*
 * Forwards a tap on the praise count to onPraise only when a listener is set and redirectToLogin
 * returns false; with no listener, the login check is not run.
 */
package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.view.View;

class PraiseClickListener implements View.OnClickListener {
    final ActionBar actionBar;
    final Context context;

    PraiseClickListener(ActionBar actionBar, Context context) {
        this.actionBar = actionBar;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (actionBar.listener != null && !LoginRedirect.redirectToLogin(context)) {
            actionBar.listener.onPraise();
        }
    }
}
