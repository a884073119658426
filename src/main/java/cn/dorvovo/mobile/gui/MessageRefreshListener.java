package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.presenter.LoginSession;

class MessageRefreshListener implements StateView.ActionCallback {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the unread message counts of the current user from the session.
     */
    @Override
    public void onRetry() {
        activity.presenter.onProgressChanged(LoginSession.getInstance().getUserId());
    }
}
