package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.presenter.LoginSession;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 播放历史重新加载回调。
 */
class HistoryRetryListener implements StateView.ActionCallback {

    final HistoryActivity activity;

    HistoryRetryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.listPresenter != null) {
            // Resets paging so the retry loads from the first page.
            activity.listPresenter.setPage(0);
            activity.listPresenter.loadList(LoginSession.getInstance().getUserId());
        }
    }
}
