/*
 * Retry handler for the album video screen's state view; a retry only delegates to the activity's
 * refreshAlbumView, so the reload logic stays in the activity.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 专辑视频列表重新加载回调。
 */
class AlbumVideoRetryListener implements StateView.ActionCallback {

    final AlbumVideoActivity activity;

    AlbumVideoRetryListener(AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.refreshAlbumView();
    }
}
