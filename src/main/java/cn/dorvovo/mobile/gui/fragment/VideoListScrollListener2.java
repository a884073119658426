/*
 * Requests the next page of shows when the list nears its end, by calling the owner's
 * showPresenter for the sub-category without resetting its page index.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class VideoListScrollListener2 extends LinearScrollListener {

    final VideoListFragment3 owner;

    VideoListScrollListener2(VideoListFragment3 owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    @Override
    public void onLoadMore(int currentPage, int totalCount) {
        if (owner.subCategory != null) {
            // The page arguments are ignored; the presenter's own index picks which page loads.
            owner.showPresenter.onCategorySelected(owner.subCategory.getId());
        }
    }
}
