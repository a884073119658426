/*
 * Splits the adapter's shows into the selected ones, queued in pendingShows, and the unselected
 * ones, added to activity.shows. It then starts subscribing the first queued show.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import io.swagger.client.model.Show;

class SubscribeSubmitListener implements View.OnClickListener {

    final SubscribeActivity activity;

    SubscribeSubmitListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pendingShows is rebuilt from the current selection on every submit.
        activity.pendingShows.clear();
        activity.finishOnComplete = false;

        for (Show show : activity.adapter.getData()) {
            if (show.isSelect()) {
                activity.pendingShows.add(show);
            } else {
                activity.shows.add(show);
            }
        }

        if (activity.pendingShows.size() > 0) {
            // Only the first show is sent now and then removed from the queue; the rest stay in
            // pendingShows. With nothing selected, a new random set of shows is loaded instead.
            activity.presenter.onDownloadStarted(activity.pendingShows.get(0).getId());
            activity.pendingShows.remove(0);
        } else {
            activity.loadRandomShows();
        }
    }
}
