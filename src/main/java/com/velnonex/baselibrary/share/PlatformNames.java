/*
 * Maps a share platform to the short lowercase tag passed to auth callbacks. Any platform other
 * than WEIXIN, QQ and SINA, including WEIXIN_CIRCLE and QZONE, becomes "default".
 */
package com.velnonex.baselibrary.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformNames {
    public static String getPlatformName(SHARE_MEDIA platform)
    {
        if (platform == SHARE_MEDIA.WEIXIN)
            return "weixin";
        else if (platform == SHARE_MEDIA.QQ)
            return "qq";
        else if (platform == SHARE_MEDIA.SINA)
            return "weibo";
        return "default";
    }

}
