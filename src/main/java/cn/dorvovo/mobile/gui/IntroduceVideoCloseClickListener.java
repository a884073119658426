/*
 * Close button handler for the intro video: when autoEnter is set it first opens the home screen,
 * and in either case it then finishes the intro activity.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

/**
 * 介绍视频关闭回调。
 */
class IntroduceVideoCloseClickListener implements View.OnClickListener {

    final IntroduceVideoActivity activity;

    IntroduceVideoCloseClickListener(IntroduceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.autoEnter) {
            AccountNavigator.enterHome(activity);
        }
        activity.finish();
    }
}
