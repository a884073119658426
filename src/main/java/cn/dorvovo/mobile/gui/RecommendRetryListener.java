/*
 * A retry on the state view reruns RecommendActivity.onPresenterReady. This listener keeps no
 * state of its own.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

class RecommendRetryListener implements StateView.ActionCallback {

    final RecommendActivity activity;

    RecommendRetryListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.onPresenterReady();
    }
}
