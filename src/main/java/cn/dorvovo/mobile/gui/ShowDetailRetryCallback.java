/*
 * Confirming the cancel dialog calls subscribePresenter.onDownloadProgress with the id of the show
 * on the detail screen.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class ShowDetailRetryCallback implements ConfirmDialog.OnConfirmListener {

    final ShowDetailActivity activity;

    ShowDetailRetryCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The id comes from the loaded show, not from a parked pendingShowId as on the list
        // screens.
        activity.subscribePresenter.onDownloadProgress(activity.show.getId());
    }
}
