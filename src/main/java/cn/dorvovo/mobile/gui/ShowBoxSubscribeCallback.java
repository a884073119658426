package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

/**
 * Confirming the dialog unsubscribes the show whose id was parked in pendingShowId.
 */
class ShowBoxSubscribeCallback implements ConfirmDialog.OnConfirmListener {

    final ShowBoxActivity activity;

    ShowBoxSubscribeCallback(ShowBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.subscribePresenter.onDownloadProgress(activity.pendingShowId);
    }
}
