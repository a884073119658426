/*
 * A retry on the topic screen's state view calls the activity's reloadVideos. This listener keeps
 * no state.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

class TopicDetailRetryListener implements StateView.ActionCallback {

    final TopicDetailActivity activity;

    TopicDetailRetryListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.reloadVideos();
    }
}
