/*
 * Writes the switch state under PrefKeys.WIFI_ONLY in the activity's preferences each time the
 * switch changes.
 */
package cn.dorvovo.mobile.gui;

import com.rey.material.widget.Switch;

import cn.dorvovo.mobile.media.PrefKeys;

/**
 * 通用设置开关监听器。
 */
class GeneralSettingSwitchListener implements Switch.OnCheckedChangeListener {

    final GeneralSettingActivity activity;

    GeneralSettingSwitchListener(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        activity.preferences.putBoolean(PrefKeys.WIFI_ONLY, checked);
    }
}
