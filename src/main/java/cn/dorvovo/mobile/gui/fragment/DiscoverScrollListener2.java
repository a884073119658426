/*
 * Scroll listener for DiscoverTestFragment's showbox list. When LinearScrollListener reports that
 * the end is near, it asks the fragment's showbox presenter for more showboxes; the page arguments
 * are ignored.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class DiscoverScrollListener2 extends LinearScrollListener {
    final DiscoverTestFragment fragment;

    DiscoverScrollListener2(DiscoverTestFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        fragment.showboxPresenter.onCommentPosted();
    }
}
