/*
 * Loads the next page of ordinary comments when the list nears its end, by calling the owning
 * CommentListFragment's commentPresenter with its topic id.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class CommentScrollListener extends LinearScrollListener {

    final CommentListFragment owner;

    CommentScrollListener(CommentListFragment owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    @Override
    public void onLoadMore(int currentPage, int totalCount) {
        // The page number and count passed in are ignored, so paging is left to the presenter. A
        // negative topic id sends nothing.
        if (owner.topicId >= 0)
            owner.commentPresenter.onPlayToggled(owner.topicId);
    }
}
