/*
 * Confirm handler for SubscribeFragment's action menu; it applies the confirmed action to the
 * selected video.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

import com.dorvovo.presenter.presenter.LoginSession;

class SubscribeActionListener implements ConfirmDialog.OnConfirmListener {

    final SubscribeFragment owner;

    SubscribeActionListener(SubscribeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onConfirm() {
        // With no selected video nothing is sent; otherwise delayPresenter gets the current user
        // id and the video's id.
        if (owner.selectedVideo != null) {
            owner.delayPresenter.onSyncDone(LoginSession.getInstance().getUserId(), owner.selectedVideo.getId());
        }
    }
}
