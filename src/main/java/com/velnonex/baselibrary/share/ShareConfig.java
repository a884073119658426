/*
 * Registers app credentials for WeChat and Sina Weibo with the share SDK and sets global SDK
 * flags, including turning off the SDK's own toast tips. configureAll runs these three steps in
 * turn.
 */
package com.velnonex.baselibrary.share;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

public class ShareConfig {

    private static void configureWeixin()
    {
        //weixin
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    private static void configureReserved()
    {

    }

    private static void configureSinaWeibo()
    {
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    public static void configureGlobal()
    {
        com.umeng.socialize.utils.g.b = true;
        Config.IsToastTip = false;
    }

    public static void configureAll()
    {
        configureWeixin();
        configureSinaWeibo();
        configureGlobal();
    }
}
