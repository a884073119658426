/*
 * Retry handler for the album screen's state view: it resets the albums presenter to page index 0,
 * then calls that presenter's onItemClicked with 10.
 */
package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.api.AlbumsPresenter;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 专辑列表重新加载回调。
 */
class AlbumLoadListener implements StateView.ActionCallback {

    final AlbumActivity activity;

    AlbumLoadListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        ((AlbumsPresenter) activity.presenter).setPageIndex(0);
        activity.presenter.onItemClicked(10);
    }
}
