/*
 * Shows general settings, where a switch starts from the boolean stored under WIFI_ONLY in the
 * PREFS_NAME preferences, defaulting to false when unset. The version and cache rows and the
 * switch hand their events to listener objects that each receive this activity.
 */
package cn.dorvovo.mobile.gui;

import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.media.PrefKeys;

import com.rey.material.widget.Switch;
import com.velnonex.baselibrary.encoding.PrefsConstants;
import com.velnonex.baselibrary.encoding.PrefsStore;

public class GeneralSettingActivity extends BaseActivity {

    private TextView cacheTitleView;
    private TextView versionTitleView;
    private Switch wifiSwitch;
    /**
     * Opened in initListeners and readable by code that holds this activity.
     */
    PrefsStore preferences;

    @Override
    protected void initViews() {
        wifiSwitch = (Switch) findViewById(R.id.switch_wifi);
        cacheTitleView = (TextView) findViewById(R.id.cache_title);
        versionTitleView = (TextView) findViewById(R.id.version_title);
    }

    @Override
    protected void initListeners() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
        preferences = new PrefsStore(this, PrefsConstants.PREFS_NAME);
        // If initData attaches the change listener only after this call, restoring the stored
        // state does not fire it.
        wifiSwitch.setChecked(preferences.getBoolean(PrefKeys.WIFI_ONLY, false));
    }

    @Override
    protected void initData() {
        // Each listener gets the activity itself rather than a view.
        versionTitleView.setOnClickListener(new GeneralSettingClickListener(this));
        cacheTitleView.setOnClickListener(new GeneralSettingCacheClickListener(this));
        wifiSwitch.setOnCheckedChangeListener(new GeneralSettingSwitchListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_setting;
    }
}
