/*
 * Handles third-party authorization on the settings screen. A success is mapped from openId,
 * platform and rawData into snsLoginInfo and passed on through snsBindPresenter; accessToken and
 * expiresIn are not kept. A failure shows its message in a short toast.
 */
package cn.dorvovo.mobile.gui;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.velnonex.baselibrary.share.ShareAuthListener;

import cn.dorvovo.mobile.share.ShareLoginMapper;

import java.util.Map;

class UserSettingShareListener implements ShareAuthListener.AuthCallback {

    final UserSettingActivity activity;

    UserSettingShareListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(int resultCode, SHARE_MEDIA platform) {

    }

    @Override
    public void onAuthComplete(String openId, String accessToken, String expiresIn, SHARE_MEDIA platform, Map<String, String> rawData) {
        // The sns info has to be stored before onSearchCleared, which binds it.
        activity.snsLoginInfo = ShareLoginMapper.buildSnsLogin(openId, platform, rawData);
        activity.snsBindPresenter.onSearchCleared();
    }

    /**
     * The platform code is ignored; only the error text is shown.
     */
    @Override
    public void onShareError(int platform, String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
