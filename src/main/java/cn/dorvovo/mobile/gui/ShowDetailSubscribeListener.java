/*
 * Handles the subscribe button on the show detail screen once the show has loaded.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import cn.dorvovo.mobile.ui.LoginRedirect;

class ShowDetailSubscribeListener implements View.OnClickListener {

    final ShowDetailActivity activity;

    ShowDetailSubscribeListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.show != null) {
            // Login is checked only after the show is known, and a redirect ends the tap. A
            // subscribed show asks through cancelDialog, whose confirm reads activity.show. A null
            // or false isSubscribe subscribes at once.
            if (LoginRedirect.redirectToLogin(activity)) {
                return;
            }
            if (activity.show.getIsSubscribe() != null && activity.show.getIsSubscribe()){
                activity.cancelDialog.show();
            } else {
                activity.subscribePresenter.onDownloadStarted(activity.show.getId());
            }
        }
    }
}
