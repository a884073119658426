package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.base.BaseSwipeActivity;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * Scroll hook for the comment list: loads more common comments and shares the scroll offset.
 */
class CommentScrollListener2 extends LinearScrollListener {
    final CommentListFragment2 owner;

    CommentScrollListener2(CommentListFragment2 fragment,  LinearLayoutManager layoutManager){
        super(layoutManager);
        owner = fragment;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // Only the common comments (commonPresenter) are paged; hot and starred are not.
        if (owner.showId >= 0) {
            owner.commonPresenter.onPlayToggled(owner.showId);
        }
    }

    @Override
    public void onScrollYChanged(int scrolledY) {
        // The hosting swipe activity decides from the offset whether swipe is allowed.
        if (owner.getContext() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) owner.getContext()).setSwipeEnabled(scrolledY);
        }
        owner.scrollOffset = scrolledY;
    }
}
