/*
 * Confirm handler for the watch-later delete dialog: it passes the logged-in user's id and the id
 * of the activity's currentVideo to the delay presenter's onSyncDone.
 */
package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.presenter.LoginSession;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

/**
 * 稍后再看删除确认回调。
 */
class DelayListDeleteListener implements ConfirmDialog.OnConfirmListener {

    final DelayListActivity activity;

    DelayListDeleteListener(DelayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // currentVideo is set on long press by DelayListItemClickListener; while it is null,
        // nothing is sent.
        if (activity.currentVideo != null) {
            activity.delayPresenter.onSyncDone(LoginSession.getInstance().getUserId(), activity.currentVideo.getId());
        }
    }
}
