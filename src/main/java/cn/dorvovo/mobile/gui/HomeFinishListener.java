/*
 * Confirm handler for the home screen's exit dialog; confirming only finishes HomeActivity.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

/**
 * 首页退出回调。
 */
class HomeFinishListener implements ConfirmDialog.OnConfirmListener {

    final HomeActivity activity;

    HomeFinishListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
