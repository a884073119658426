/*
 * Handles the show box list. A box tap opens ShowBoxActivity with the whole Showbox. A preview tap
 * opens show detail with the Show. The preview's follow button checks login first, then either
 * follows directly or, for a subscribed show, parks the id in pendingShowId and asks through
 * cancelDialog.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.ShowboxAdapter2;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

class ShowBoxPageItemListener implements ShowboxAdapter2.ShowPreviewListener<Showbox> {

    final ShowBoxPageActivity activity;

    ShowBoxPageItemListener(ShowBoxPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Showbox showbox, int position) {
        Intent intent = new Intent(activity, ShowBoxActivity.class);
        intent.putExtra("data", showbox);
        activity.startActivity(intent);
    }

    @Override
    public void onPreviewClick(Show show, int showboxPosition, int showPosition) {
        Intent intent = new Intent(activity, ShowDetailActivity.class);
        // Only the Show object is passed, under "data"; the position arguments are not used.
        intent.putExtra("data", show);
        activity.startActivity(intent);
    }

    @Override
    public void onPreviewDetailClick(Show show, int showboxPosition, int showPosition) {
        if (LoginRedirect.redirectToLogin(activity)) {
            return;
        }
        // A null isSubscribe counts as not subscribed and goes straight to
        // followPresenter.onDownloadStarted.
        if (show.getIsSubscribe() != null && show.getIsSubscribe()){
            activity.pendingShowId = show.getId();
            activity.cancelDialog.show();
        } else {
            activity.followPresenter.onDownloadStarted(show.getId());
        }
    }
}
