/*
 * Each load-more callback from the base linear scroll listener is forwarded to the album
 * activity's presenter as one call.
 */
package cn.dorvovo.mobile.gui;

import android.support.v7.widget.LinearLayoutManager;

import com.velnonex.baselibrary.widget.LinearScrollListener;

/**
 * Description: 专辑详情滚动监听器
 */
class AlbumScrollListener extends LinearScrollListener {
    final AlbumActivity activity;

    AlbumScrollListener(AlbumActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        // The page number and item count are not used, so every load-more makes the same call with
        // the fixed argument 10.
        activity.presenter.onItemClicked(10);
    }
}
