/*
 * Eagerly created singleton that WebViewActivity asks for extra URL parameters; getExtraParams
 * returns the same constant string for every context.
 */
package cn.dorvovo.mobile.x5browser;

import android.content.Context;

public class ExtraParamsProvider {

    private static ExtraParamsProvider instance = new ExtraParamsProvider();

    public static ExtraParamsProvider getInstance() {
        return instance;
    }

    private ExtraParamsProvider() {
    }

    public String getExtraParams(Context context) {
        return "";
    }

}
