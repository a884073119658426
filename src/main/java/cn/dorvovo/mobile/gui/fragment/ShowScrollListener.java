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
     * Every scroll callback asks for more shows for the current video; nothing stops repeat
     * requests.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        if (owner.video != null) {
            owner.showPresenter.loadShows(owner.video.getId());
        }
    }

    @Override
    public void onOffsetChanged(int verticalOffset) {
        // Swipe is switched only when the host is a BaseSwipeActivity. The offset is stored either
        // way.
        if (owner.getContext() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) owner.getContext()).setSwipeEnabled(verticalOffset);
        }
        owner.scrollOffset = verticalOffset;
    }
}
