/*
 * Retry handler for the play history list: it resets the list presenter to page 0, then makes the
 * same onPlaybackStateChanged call with the user id that the scroll listener uses.
 */
package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.presenter.LoginSession;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 播放历史重新加载回调。
 */
class HistoryRetryListener implements StateView.ActionCallback {

    final HistoryActivity activity;

    HistoryRetryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // A null presenter makes the retry a no-op.
        if (activity.listPresenter != null) {
            activity.listPresenter.setPageIndex(0);
            activity.listPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }
}
