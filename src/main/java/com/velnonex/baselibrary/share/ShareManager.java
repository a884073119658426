/*
 * Public entry point for authorizing and deauthorizing a user with a share platform. It owns one
 * ShareAuthListener for its lifetime and sets that listener's mode before each SDK request.
 * Results go to the AuthCallback registered through setAuthCallback.
 */
package com.velnonex.baselibrary.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareManager {
    private Activity activity;
    private UMShareAPI shareApi;
    private ShareAuthListener authListener;

    public ShareManager(Activity activity, boolean fetchUserInfo)
    {
        this.activity = activity;
        this.shareApi = UMShareAPI.get(activity.getApplicationContext());
        this.authListener = new ShareAuthListener(activity, fetchUserInfo);
    }

    public void authorize(SHARE_MEDIA platform)
    {
        // An unavailable platform gets a not-installed toast and no SDK call, so no callback
        // fires.
        if(! PlatformUtils.isPlatformAvailable(platform, shareApi, activity))
            Toast.makeText(activity, PlatformUtils.getNotInstalledMessageId(platform), Toast.LENGTH_SHORT).show();
        else {
            authListener.setMode(ShareAuthListener.MODE_AUTHORIZE);
            shareApi.doOauthVerify(activity, platform, authListener);
        }
    }

    public void revokeAuthorization(SHARE_MEDIA platform)
    {
        // When a non-SINA platform's client is unavailable, the SDK is skipped and a direct-mode
        // completion with a null map is reported at once, so the caller still gets onShareResult.
        if(platform != SHARE_MEDIA.SINA && !PlatformUtils.isPlatformAvailable(platform, shareApi, activity)) {
            authListener.setMode(ShareAuthListener.MODE_DIRECT);
            authListener.onComplete(platform, 0, null);
        }
        else {
            authListener.setMode(ShareAuthListener.MODE_DIRECT);
            shareApi.deleteOauth(activity, platform, authListener);
        }
    }

    public void setAuthCallback(ShareAuthListener.AuthCallback listener)
    {
        this.authListener.setCallback(listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent)
    {
        try
        {
            this.shareApi.onActivityResult(requestCode, resultCode, intent);
        }
        catch (Exception e)
        {
            // Exceptions from the SDK are printed and not rethrown.
            e.printStackTrace();
        }
    }
}
