/*
 * Object exposed to page JavaScript; its one annotated method, getBarHeight, returns the fixed
 * string "56".
 */
package cn.dorvovo.mobile.x5browser;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class BarHeightJsBridge {

    private Context context;

    public BarHeightJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getBarHeight() {
        return "56";
    }

}
