/*
 * Scroll listener for VideoListFragment2. On each load-more it repeats the onPlaybackStateChanged
 * request, and it hands every vertical offset to a swipe-aware host activity or parent fragment.
 * It also keeps the offset in scrollPosition for getMenuRes.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.base.BaseSwipeFragment;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

class VideoListScrollListener extends LinearScrollListener {
    final VideoListFragment2 fragment;

    VideoListScrollListener(VideoListFragment2 videoListFragment2, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = videoListFragment2;
    }

    @Override
    public void onLoadMore(int i, int i2) {
        // Sends the same user id each time; the presenter's own page index decides what comes
        // back.
        this.fragment.videoPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
    }

    @Override
    public void onScrollYChanged(int i) {
        // The instanceof checks let this run under hosts without swipe support, which then just
        // skip the call.
        if (this.fragment.getContext() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) this.fragment.getContext()).setSwipeEnabled(i);
        }
        if (this.fragment.getParentFragment() instanceof BaseSwipeFragment) {
            ((BaseSwipeFragment) this.fragment.getParentFragment()).onOffsetChanged2(i);
        }
        this.fragment.scrollPosition = i;
    }
}
