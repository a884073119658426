package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.presenter.LoginSession;

class MessageRefreshListener implements StateView.ActionCallback {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads messages for the current user from the session.
     */
    @Override
    public void onRefresh() {
        activity.presenter.loadMessages(LoginSession.getInstance().getUserId());
    }
}
