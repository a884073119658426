package cn.dorvovo.mobile.gui;

import android.view.View;

import com.velnonex.baselibrary.util.AppUtils;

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
        // AppUtils.open receives the activity as its context.
        AppUtils.open(activity);
    }
}
