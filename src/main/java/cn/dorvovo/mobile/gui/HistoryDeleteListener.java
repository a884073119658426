/*
 * Confirm handler for the history delete dialog: it passes the logged-in user's id and the id of
 * the activity's currentVideo to the history presenter's onRangeChanged.
 */
package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.presenter.LoginSession;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

/**
 * 播放历史删除确认回调。
 */
class HistoryDeleteListener implements ConfirmDialog.OnConfirmListener {

    final HistoryActivity activity;

    HistoryDeleteListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // currentVideo is set on long press by HistoryItemClickListener; while it is null, nothing
        // is sent.
        if (activity.currentVideo != null) {
            activity.historyPresenter.onRangeChanged(LoginSession.getInstance().getUserId(), activity.currentVideo.getId());
        }
    }
}
