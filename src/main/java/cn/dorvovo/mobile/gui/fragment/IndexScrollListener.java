/*
 * Home page scroll listener. Whenever the base LinearScrollListener calls onLoadMore, it asks the
 * fragment's index-page presenter for data; page and totalItemsCount are not passed on.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class IndexScrollListener extends LinearScrollListener {
    final private IndexPageFragment fragment;

    IndexScrollListener(final IndexPageFragment fragment, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        fragment.indexPagePresenter.onStatsUpdated();
    }
}
