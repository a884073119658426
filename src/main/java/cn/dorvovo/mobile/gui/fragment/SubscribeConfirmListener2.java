/*
 * When the user confirms the unsubscribe dialog, asks the owner's subscribePresenter to act on the
 * show id saved in pendingShowId.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class SubscribeConfirmListener2 implements ConfirmDialog.OnConfirmListener {

    final VideoListFragment3 owner;

    SubscribeConfirmListener2(VideoListFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.subscribePresenter.onDownloadProgress(owner.pendingShowId);
    }
}
