package com.velnonex.baselibrary.encoding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.dorvovo.mobile.base.BaseApplication;

/**
 * Network state, read through the application context.
 */
public class NetworkUtils {

    /**
     * True when the active network is a connected Wi-Fi network; false before the application has
     * started.
     */
    public static boolean isWifiConnected() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which reads as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Mobile data or any other type returns false, even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
