/*
 * Retry callback for PersonalFragment's state view: a retry passes the current session's user id
 * to the fragment's unreadCountPresenter through onProgressChanged.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.presenter.LoginSession;

class ShowListRefreshCallback implements StateView.ActionCallback {
    final PersonalFragment fragment;

    ShowListRefreshCallback(PersonalFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onRetry() {
        this.fragment.unreadCountPresenter.onProgressChanged(LoginSession.getInstance().getUserId());
    }
}
