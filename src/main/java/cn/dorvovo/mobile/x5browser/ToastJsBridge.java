/*
 * Object exposed to page JavaScript so a page can show a short toast with its own text, using the
 * context passed in at construction.
 */
package cn.dorvovo.mobile.x5browser;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class ToastJsBridge {

    private Context context;

    public ToastJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
