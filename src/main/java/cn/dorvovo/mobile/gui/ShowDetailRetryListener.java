/*
 * Retries the detail screen's load, choosing the step by what is already known.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

class ShowDetailRetryListener implements StateView.ActionCallback {

    final ShowDetailActivity activity;

    ShowDetailRetryListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // A loaded show goes to videoCountPresenter. With only an id, a showId of 0 or more goes
        // to showByIdPresenter, and a negative one does nothing.
        if (activity.show != null) {
            activity.videoCountPresenter.onReported(activity.show.getId());
        } else if (activity.showId >= 0){
            activity.showByIdPresenter.onCollectChanged(activity.showId);
        }
    }
}
