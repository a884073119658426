/*
 * Handles the result of third-party login on the registration screen. A completed authorization is
 * mapped into the activity's snsUser and handed on to snsLoginPresenter. An error is shown as a
 * short toast.
 */
package cn.dorvovo.mobile.gui;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.velnonex.baselibrary.share.ShareAuthListener;

import cn.dorvovo.mobile.share.ShareLoginMapper;

import java.util.Map;

class RegisterShareListener implements ShareAuthListener.AuthCallback {

    final RegisterActivity activity;

    RegisterShareListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(int resultCode, SHARE_MEDIA platform) {

    }

    @Override
    public void onAuthComplete(String openId, String accessToken, String expiresIn, SHARE_MEDIA platform, Map<String, String> rawData) {
        // Only openId, platform and rawData feed the mapping; accessToken and expiresIn are not
        // used. snsUser is assigned before snsLoginPresenter.onHistoryCleared runs.
        activity.snsUser = ShareLoginMapper.buildSnsLogin(openId, platform, rawData);

        activity.snsLoginPresenter.onHistoryCleared();
    }

    @Override
    public void onShareError(int platform, String error) {
        // The platform code is ignored; only the error text is shown.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
