/*
 * Handles taps on the show rows of VideoListFragment3. A row tap opens ShowDetailActivity with the
 * Show, and a subscribe tap toggles the subscription. Subscribing goes straight to the owner's
 * subscribePresenter. Unsubscribing stores the show id in pendingShowId and opens the confirm
 * dialog, whose SubscribeConfirmListener2 sends the request on confirm.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.ShowAdapter2;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.Show;

class VideoItemListener2 implements ShowAdapter2.ShowClickListener {

    final VideoListFragment3 owner;

    VideoItemListener2(VideoListFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object data, int position) {
        // The adapter passes Object, so data must be a Show or the cast throws.
        openShowDetail((Show) data, position);
    }

    @Override
    public void onSubscribeClick(Object data, int position) {
        toggleSubscription((Show) data, position);
    }

    public void toggleSubscription(Show data, int position) {
        if (LoginRedirect.redirectToLogin(owner.getContext())) return;
        // A null subscribe flag counts as not subscribed.
        if (data.getIsSubscribe() != null && data.getIsSubscribe()) {
            // 取消订阅
            owner.pendingShowId = data.getId();
            // pendingShowId is set before show() because the dialog's confirm listener reads it.
            owner.subscribeDialog.show();
        } else {
            // 没有订阅
            owner.subscribePresenter.onDownloadStarted(data.getId());
        }
    }

    public void openShowDetail(Show data, int position) {
        Intent intent = new Intent(owner.getContext(), ShowDetailActivity.class);
        intent.putExtra("data", data);
        owner.startActivity(intent);
    }
}
