/*
 * Retry action for VideoListFragment2's state view that sends onPlaybackStateChanged again with
 * the current session's user id, the same request initData makes.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.presenter.LoginSession;

class VideoRefreshCallback implements StateView.ActionCallback {
    final VideoListFragment2 fragment;

    VideoRefreshCallback(VideoListFragment2 videoListFragment2) {
        this.fragment = videoListFragment2;
    }

    @Override
    public void onRetry() {
        this.fragment.videoPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
    }
}
