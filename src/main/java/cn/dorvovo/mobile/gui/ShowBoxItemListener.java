/*
 * Handles taps in a showbox's show list. A row tap opens the show detail screen. A subscribe tap
 * checks login first. It then either subscribes directly or, for an already subscribed show, parks
 * the id in pendingShowId and asks through confirmDialog.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.ShowAdapter2;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.Show;

class ShowBoxItemListener implements ShowAdapter2.ShowClickListener {

    final ShowBoxActivity activity;

    ShowBoxItemListener(ShowBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {

        // Items arrive as Object and are cast to Show; any other type throws ClassCastException.
        openShow((Show) item, position);
    }

    @Override
    public void onSubscribeClick(Object item, int position) {
        subscribeShow((Show) item, position);
    }


    public void subscribeShow(Show show, int position) {
        if (LoginRedirect.redirectToLogin(activity)) {
            return;
        }
        // A null isSubscribe counts as not subscribed.
        if (show.getIsSubscribe() != null && show.getIsSubscribe()) {

            activity.pendingShowId = show.getId();
            activity.confirmDialog.show();
        } else {
            activity.subscribePresenter.onDownloadStarted(show.getId());
        }
    }

    public void openShow(Show show, int position) {
        Intent intent = new Intent(activity, ShowDetailActivity.class);
        // Only the Show object is passed, under "data", with no "id" extra.
        intent.putExtra("data", show);
        activity.startActivity(intent);
    }


}
