/*
 * When the confirm dialog is accepted, passes the show id saved in RecommendFragment.pendingShowId
 * to the fragment's followPresenter.onDownloadProgress.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class CancelSubscribeListener implements ConfirmDialog.OnConfirmListener {
    final RecommendFragment fragment;
    CancelSubscribeListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onConfirm() {
        fragment.followPresenter.onDownloadProgress(fragment.pendingShowId);
    }
}
