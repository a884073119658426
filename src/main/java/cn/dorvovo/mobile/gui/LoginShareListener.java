/*
 * Handles third-party authorization results for the login screen. A completed authorization
 * becomes an SNS user stored on the activity, and then the activity's SNS login presenter is
 * called. Share results are ignored, and share errors appear as a short toast with the given
 * message.
 */
package cn.dorvovo.mobile.gui;

import android.widget.Toast;

import cn.dorvovo.mobile.share.ShareLoginMapper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.share.ShareAuthListener;

import java.util.Map;

class LoginShareListener implements ShareAuthListener.AuthCallback {
    final LoginActivity activity;

    LoginShareListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthComplete(String uid, String token, String expires,
                                SHARE_MEDIA platform,
                                Map<String, String> rawData) {
        // Only uid, platform and raw data build the user; token and expiry are not used. The user
        // is stored before the presenter call that follows.
        activity.snsUser = ShareLoginMapper.buildSnsLogin(uid, platform, rawData);
        activity.snsLoginPresenter.onHistoryCleared();
    }

    @Override
    public void onShareResult(int code, SHARE_MEDIA platform) {
        // nothing
    }

    @Override
    public void onShareError(int error, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
