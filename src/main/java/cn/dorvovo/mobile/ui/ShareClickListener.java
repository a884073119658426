/*
 * Forwards a tap on the share icon to onShare; unlike the other action taps, it makes no login
 * check.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ActionBar actionBar;

    ShareClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View view) {
        if (actionBar.listener != null) {
            actionBar.listener.onShare();
        }
    }
}
