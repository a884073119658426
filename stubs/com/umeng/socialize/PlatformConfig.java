// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/** Keeps the app keys configured per platform. */
public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> KEYS = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized void setWeixin(String appId, String appSecret) {
        String[] keys = {appId, appSecret};
        KEYS.put(SHARE_MEDIA.WEIXIN, keys);
        KEYS.put(SHARE_MEDIA.WEIXIN_CIRCLE, keys);
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret) {
        KEYS.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret});
    }

    /** The app id / key configured for the platform, or null if none was set. */
    static synchronized String getAppKey(SHARE_MEDIA platform) {
        String[] keys = KEYS.get(platform);
        return keys == null ? null : keys[0];
    }
}
