/*
 * Button handler on the history screen that calls the history presenter's onRangeStarted with the
 * session's getSafeUserId.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * 播放历史按钮点击回调。
 */
class HistoryRefreshClickListener implements View.OnClickListener {

    final HistoryActivity activity;

    HistoryRefreshClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyPresenter.onRangeStarted(LoginSession.getInstance().getSafeUserId());
    }
}
