/*
 * Load-more hook for Discover. When LinearScrollListener reports that the end of the list is near,
 * it requests the next page from the owner's list presenter. Through the shared loading flag,
 * repeated scroll events send nothing more until showList, appendList or hideProgress clears it.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * 滚动监听
 */
class DiscoverScrollListener extends LinearScrollListener {

    final DiscoverFragment owner;

    DiscoverScrollListener(DiscoverFragment owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        if (!owner.loading) {
            owner.loading = true;
            owner.listPresenter.onRetry();
        }
    }
}
