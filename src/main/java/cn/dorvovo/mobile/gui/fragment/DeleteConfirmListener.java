/*
 * When the dialog is confirmed, calls the owner's subscribePresenter with the id of
 * RelatedVideoFragment's current show, so owner.show must be non-null by then.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

/**
 * 取消订阅确认监听
 */

class DeleteConfirmListener implements ConfirmDialog.OnConfirmListener {

    final RelatedVideoFragment owner;

    DeleteConfirmListener(RelatedVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.subscribePresenter.onDownloadProgress(owner.show.getId());
    }
}
