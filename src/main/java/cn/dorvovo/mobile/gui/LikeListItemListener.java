/*
 * When the confirm dialog is accepted, passes the id of the like list's selected video to its
 * delete presenter; if no video is selected, nothing is sent.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class LikeListItemListener implements ConfirmDialog.OnConfirmListener {
    final LikeListActivity activity;

    LikeListItemListener(LikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.selectedVideo != null) {
            activity.deletePresenter.onItemDeselected(activity.selectedVideo.getId());
        }
    }
}
