/*
 * Retries on a tap of the error panel only when login is not required or the user is logged in;
 * refreshError then hides the panel before onRetry. A logged-out tap in login mode does nothing
 * here.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;

import com.dorvovo.presenter.presenter.LoginSession;

class RetryClickListener implements View.OnClickListener {
    final ViewStateManager viewState;

    RetryClickListener(ViewStateManager viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onClick(View view) {
        if (!viewState.loginRequired || LoginSession.getInstance().isLoggedIn()) {
            viewState.refreshError();
            if (viewState.listener != null) {
                viewState.listener.onRetry();
            }
        }
    }
}
