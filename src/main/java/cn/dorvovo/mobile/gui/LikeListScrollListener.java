/*
 * Load-more hook for the liked-videos list: when LinearScrollListener asks for more items, it
 * calls the video list presenter's onPlaybackStateChanged with the logged-in user's id.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.dorvovo.presenter.presenter.LoginSession;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 喜爱列表滚动监听器。
 */
class LikeListScrollListener extends LinearScrollListener {

    final LikeListActivity activity;

    LikeListScrollListener(LikeListActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalCount) {
        // page and totalCount are ignored; a null presenter makes the callback a no-op.
        if (activity.videoListPresenter != null) {
            activity.videoListPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }
}
