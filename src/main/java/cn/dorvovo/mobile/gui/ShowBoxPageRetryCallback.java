package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

/**
 * Confirming unfollows the show whose id was parked in pendingShowId.
 */
class ShowBoxPageRetryCallback implements ConfirmDialog.OnConfirmListener {

    final ShowBoxPageActivity activity;

    ShowBoxPageRetryCallback(ShowBoxPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.followPresenter.onDownloadProgress(activity.pendingShowId);
    }
}
