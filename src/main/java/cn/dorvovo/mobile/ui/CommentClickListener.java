/*
 * Opens the comment dialog when the comment icon is tapped, then notifies the listener. The login
 * check runs first, so a user who is redirected to login gets no dialog and no onComment call.
 */
package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final ActionBar actionBar;
    final Context context;

    CommentClickListener(ActionBar actionBar, Context context) {
        this.actionBar = actionBar;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (!LoginRedirect.redirectToLogin(context) && actionBar.inputDialog != null) {
            actionBar.inputDialog.show();
            if (actionBar.listener != null) {
                actionBar.listener.onComment();
            }
        }
    }
}
