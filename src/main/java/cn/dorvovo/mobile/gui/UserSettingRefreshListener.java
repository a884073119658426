/*
 * On confirm, gets a presenter for the settings activity from PresenterFactory and calls its
 * onPullReleased.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.view.DeleteResponseView;

class UserSettingRefreshListener implements ConfirmDialog.OnConfirmListener {

    final UserSettingActivity activity;

    UserSettingRefreshListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The activity is typed as DeleteResponseView, so createPresenter receives it through that
        // view interface.
        DeleteResponseView view = activity;
        PresenterFactory.getInstance().createPresenter(view).onPullReleased();
    }
}
