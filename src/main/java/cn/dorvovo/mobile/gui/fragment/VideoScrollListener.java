package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.base.BaseSwipeActivity;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 滚动监听
 */

class VideoScrollListener extends LinearScrollListener {

    final VideoListFragment5 owner;

    VideoScrollListener(VideoListFragment5 owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    /**
     * Near the end of the list: requests the next page.
     */
    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        if (owner.presenter != null) {
            owner.presenter.onPlaybackStateChanged(
                    LoginSession.getInstance().getUserId());
        }
    }

    /**
     * The host allows pull-to-refresh only while the list is at its top.
     */
    @Override
    public void onScrollYChanged(int scrolledY) {
        owner.scrollPosition = scrolledY;
        if (owner.getActivity() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) owner.getActivity()).setSwipeEnabled(scrolledY);
        }
    }
}
