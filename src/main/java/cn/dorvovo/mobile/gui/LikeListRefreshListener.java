/*
 * A retry from the like list's state view reloads that list from its first page for the user held
 * by the login session.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * Description: 喜欢列表刷新监听器
 */
class LikeListRefreshListener implements StateView.ActionCallback {

    final LikeListActivity activity;

    LikeListRefreshListener(LikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (activity.videoListPresenter != null) {
            // The page index is set to 0 before the request so the reload starts from the first
            // page; with no presenter the retry does nothing.
            activity.videoListPresenter.setPageIndex(0);
            activity.videoListPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }
}
