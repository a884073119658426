/*
 * When the remove dialog is confirmed, asks RecentVideoFragment's delete presenter to remove the
 * long-pressed video for the current user id, and does nothing if no video is selected. The result
 * comes back through showDeleted.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * callback on remove
 */
class RecentRemoveListener implements ConfirmDialog.OnConfirmListener {

    final RecentVideoFragment owner;

    RecentRemoveListener(RecentVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        if (owner.selectedVideo != null) {
            owner.deletePresenter.onRangeChanged(
                    LoginSession.getInstance().getUserId(),
                    owner.selectedVideo.getId());
        }
    }
}
