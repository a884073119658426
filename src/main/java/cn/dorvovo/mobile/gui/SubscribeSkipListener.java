package cn.dorvovo.mobile.gui;

import android.content.Intent;
import android.view.View;

import io.swagger.client.model.Show;

/**
 * Like submit, but finishOnComplete is set so the screen closes after subscribing and opens the
 * main screen.
 */
class SubscribeSkipListener implements View.OnClickListener {

    final SubscribeActivity activity;

    SubscribeSkipListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingShows.clear();
        activity.finishOnComplete = true;

        for (Show show : activity.adapter.getData()) {
            if (show.isSelect()) {
                activity.pendingShows.add(show);
            } else {
                activity.shows.add(show);
            }
        }

        // With nothing selected there is nothing to subscribe: go straight to the main screen.
        if (activity.pendingShows.size() > 0) {
            activity.presenter.onDownloadStarted(activity.pendingShows.get(0).getId());
            activity.pendingShows.remove(0);
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
    }
}
