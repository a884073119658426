package cn.dorvovo.mobile.gui;

import android.view.View;

import com.velnonex.baselibrary.helper.IntentHelper;

/**
 * 通用设置点击监听器。
 */
class GeneralSettingClickListener implements View.OnClickListener {

    final GeneralSettingActivity activity;

    GeneralSettingClickListener(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The version row opens the app's market page, where the version can be updated.
        IntentHelper.rateApp(activity);
    }
}
