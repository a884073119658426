/*
 * Helpers the share code calls before starting a share or an authorization: one decides whether a
 * platform can be used on this device, and the other picks the toast text shown when it cannot.
 */
package com.velnonex.baselibrary.share;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.R;

public class PlatformUtils {

    public static int getNotInstalledMessageId(SHARE_MEDIA platform)
    {
        // Both WeChat targets share one message, and platforms without a specific string get
        // no_client.
        if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE))
        {
            return R.string.no_wechat;
        }
        else
        {
            if (platform.equals(SHARE_MEDIA.QQ))
            {
                return R.string.no_qq;
            }
            else if (platform.equals(SHARE_MEDIA.QZONE))
            {
                return R.string.no_qzone;
            }
        }

        return R.string.no_client;
    }

    public static boolean isPlatformAvailable(SHARE_MEDIA platform, UMShareAPI shareApi, Activity activity)
    {
        // QZONE is reached through the QQ client, so its availability is the QQ install check.
        if (platform == SHARE_MEDIA.QZONE)
            platform = SHARE_MEDIA.QQ;
        // SINA, SMS and EMAIL count as available without asking the SDK whether an app is
        // installed.
        if (platform.compareTo(SHARE_MEDIA.SINA) == 0 || platform.compareTo(SHARE_MEDIA.SMS) == 0 || platform.compareTo(SHARE_MEDIA.EMAIL) == 0)
            return true;
        return shareApi.isInstall(activity, platform);
    }
}
