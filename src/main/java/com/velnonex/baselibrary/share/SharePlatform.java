package com.velnonex.baselibrary.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.R;

/**
 * Share targets offered by the panels, each with the SDK platform it shares through and the name
 * the default panel shows.
 */
public enum SharePlatform {
    WECHAT(SHARE_MEDIA.WEIXIN, R.string.share_wechat),
    WEIBO(SHARE_MEDIA.SINA, R.string.share_weibo),
    // Moments goes through the WeChat client, as a separate SDK platform.
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, R.string.share_circle);

    private final SHARE_MEDIA shareMedia;
    private final int nameRes;

    SharePlatform(SHARE_MEDIA shareMedia, int nameRes) {
        this.shareMedia = shareMedia;
        this.nameRes = nameRes;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public int getNameRes() {
        return nameRes;
    }
}
