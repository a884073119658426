/*
 * Retry action for VideoListFragment5's state view. When a presenter exists, it resets paging to
 * page 0 and reloads the list for the current user id; before a subclass creates the presenter, a
 * retry does nothing.
 */
package cn.dorvovo.mobile.gui.fragment;

import com.dorvovo.presenter.presenter.LoginSession;
import cn.dorvovo.mobile.ui.StateView;

/**
 * 重试监听
 */

class RetryListener implements StateView.ActionCallback {

    final VideoListFragment5 owner;

    RetryListener(VideoListFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        if (owner.presenter != null) {
            owner.presenter.setPageIndex(0);
            owner.presenter.onPlaybackStateChanged(
                    LoginSession.getInstance().getUserId());
        }
    }
}
