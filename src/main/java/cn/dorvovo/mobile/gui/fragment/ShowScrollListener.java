/*
 * Scroll hooks for RelatedVideoFragment's list. Near the end of the list it asks for more
 * recommended videos. On each vertical scroll change it stores the offset in the owner's
 * scrollOffset and passes it to the host, but only when the context is a BaseSwipeActivity.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.base.BaseSwipeActivity;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 节目滚动监听
 */

class ShowScrollListener extends LinearScrollListener {

    final RelatedVideoFragment owner;

    ShowScrollListener(RelatedVideoFragment owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    /**
     * Near the end of the list, asks for the next page of recommended videos for the current video.
     */
    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // No request is sent before the owner has a video.
        if (owner.video != null) {
            owner.recommendVideosPresenter.onTimelineJumped(owner.video.getId());
        }
    }

    @Override
    public void onScrollYChanged(int verticalOffset) {
        if (owner.getContext() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) owner.getContext()).setSwipeEnabled(verticalOffset);
        }
        // The offset is stored whatever the type of the host.
        owner.scrollOffset = verticalOffset;
    }
}
