/*
 * Button handler on the watch-later screen that calls the delay presenter's onSyncStarted with the
 * session's getSafeUserId, where the other watch-later listeners pass getUserId.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import com.dorvovo.presenter.presenter.LoginSession;

/**
 * 稍后再看列表按钮点击回调。
 */
class DelayListRefreshClickListener implements View.OnClickListener {

    final DelayListActivity activity;

    DelayListRefreshClickListener(DelayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.delayPresenter.onSyncStarted(LoginSession.getInstance().getSafeUserId());
    }
}
