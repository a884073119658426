/*
 * Retry handler for the video list's state view; a retry only calls the activity's reloadData.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 视频列表重新加载回调。
 */
class VideoListRetryListener implements StateView.ActionCallback {

    final VideoListActivity activity;

    VideoListRetryListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.reloadData();
    }
}
