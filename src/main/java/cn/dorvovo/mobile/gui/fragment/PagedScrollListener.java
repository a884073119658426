/*
 * Scroll listener for VideoListFragment: when the LinearScrollListener base reports a load-more,
 * it passes the fragment's current category id to the presenter's onDetailLoaded.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class PagedScrollListener extends LinearScrollListener {
    final VideoListFragment fragment;

    PagedScrollListener(VideoListFragment videoListFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = videoListFragment;
    }

    @Override
    public void onLoadMore(int i, int i2) {
        // With no category chosen there is no id to send, so the load-more is dropped.
        if (this.fragment.category != null) {
            this.fragment.presenter.onDetailLoaded(this.fragment.category.getId());
        }
    }
}
