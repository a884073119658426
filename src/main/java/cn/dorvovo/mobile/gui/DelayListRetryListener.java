/*
 * Retry handler for the watch-later list: it resets the list presenter to page 0, then makes the
 * same onPlaybackStateChanged call with the user id that the scroll listener uses.
 */
package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.presenter.LoginSession;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 稍后再看重新加载回调。
 */
class DelayListRetryListener implements StateView.ActionCallback {

    final DelayListActivity activity;

    DelayListRetryListener(DelayListActivity activity) {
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
