package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class RecommendActionListener implements ConfirmDialog.OnConfirmListener {
    final RecommendActivity activity;

    RecommendActionListener(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * Unsubscribes using the pending show id as held when the dialog is confirmed.
     */
    @Override
    public void onConfirm() {
        activity.subscribePresenter.onDownloadProgress(activity.pendingShowId);
    }
}
