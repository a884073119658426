/*
 * Receives the share SDK's authorization and deauthorization results and turns them into
 * AuthCallback calls. The mode field, set by the caller before each SDK request, picks the branch.
 * Direct mode reports the raw outcome, and authorize mode extracts a user id and token. When
 * fetchUserInfo is set, authorize mode first chains a profile request back to this same listener
 * and reports only after that.
 */
package com.velnonex.baselibrary.share;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareAuthListener implements UMAuthListener {
    public static final int MODE_DIRECT = 0;
    public static final int MODE_AUTHORIZE = 1;         //授权
    public static final int STEP_DIRECT = 0;
    public static final int STEP_AUTHORIZE = 1;
    public static final int STEP_USER_INFO = 2;
    private AuthCallback callback;
    /**
     * Holds MODE_DIRECT, MODE_AUTHORIZE or STEP_USER_INFO and must be set through setMode before
     * each request.
     */
    private int mode;
    private boolean fetchUserInfo = false;
    private Activity activity;

    public ShareAuthListener(Activity activity) {
        this.activity = activity;
    }

    public ShareAuthListener(Activity activity, boolean fetchUserInfo)
    {
        this.activity = activity;
        this.fetchUserInfo = fetchUserInfo;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int mode)
    {

    }

    protected void setMode(int mode)
    {
        this.mode = mode;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int mode, Map<String,String> map) {
        // Direct mode returns before the map is read, so callers can pass a null map, as
        // revokeAuthorization does.
        if (this.mode == MODE_DIRECT)
        {
            if (callback != null)
                callback.onShareResult(mode, platform);

            return;
        }

        String uid, platformName, accessToken;

        uid = map.get("uid");

        // Falls back to openid when uid is absent or empty, and in the same way access_secret is
        // used below when access_token is missing.
        if (uid == null || uid.equals(""))
            uid = map.get("openid");

        platformName = PlatformNames.getPlatformName(platform);
        accessToken = map.get("access_token");

        if (accessToken == null || accessToken.equals(""))
            accessToken = map.get("access_secret");

        if (this.mode == MODE_AUTHORIZE)
        {
            if (this.fetchUserInfo)
            {
                // Switching to STEP_USER_INFO makes the profile response, which arrives at this
                // same listener, take the branch below and report with the profile map instead of
                // the auth map.
                this.mode = STEP_USER_INFO;
                UMShareAPI.get(activity.getApplicationContext()).getPlatformInfo(activity, platform, this);
                return;
            }
            // Without fetchUserInfo the mode stays MODE_AUTHORIZE, so the STEP_USER_INFO check
            // below is false and the callback fires once.
            if (callback != null)
                callback.onAuthComplete(uid,accessToken, platformName, platform, map);

        }

        if (this.mode == STEP_USER_INFO)
        {
            if (callback != null)
                callback.onAuthComplete(uid,accessToken, platformName, platform, map);
        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, int mode, Throwable t) {
        if (callback != null)
            callback.onShareError(mode, t.getMessage());
    }

    protected void setCallback(AuthCallback callback)
    {
        this.callback = callback;
    }

    public interface AuthCallback
    {
        void onShareResult(int mode, SHARE_MEDIA platform);
        void onShareError(int mode, String message);
        void onAuthComplete(String uid, String accessToken, String platform, SHARE_MEDIA platformRaw, Map<String,String> rawInfo);
    }

}
