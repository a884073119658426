/*
 * Load-more hook for the play history list: when LinearScrollListener asks for more items, it
 * calls the list presenter's onPlaybackStateChanged with the logged-in user's id.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.dorvovo.presenter.presenter.LoginSession;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 播放历史滚动监听器。
 */
class HistoryScrollListener extends LinearScrollListener {

    final HistoryActivity activity;

    HistoryScrollListener(HistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    /**
     * page and totalCount are ignored, and unlike HistoryRetryListener the page index is not reset
     * here.
     */
    @Override
    public void onLoadMore(int page, int totalCount) {
        if (activity.listPresenter != null) {
            activity.listPresenter.onPlaybackStateChanged(LoginSession.getInstance().getUserId());
        }
    }
}
