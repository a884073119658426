/*
 * Chrome client that reports page titles to a BrowserCallback and records the latest title for
 * each URL. JavaScript alert and confirm dialogs whose message contains the re-login prompt are
 * cancelled and the page is reloaded. The remaining overrides defer to WebChromeClient.
 */
package cn.dorvovo.mobile.x5browser;

import android.graphics.Bitmap;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.HashMap;

public class BrowserChromeClient extends WebChromeClient {

    private BrowserCallback callback;
    /**
     * Maps a page URL to the last title received for it; a later title for the same URL replaces
     * the earlier one.
     */
    private HashMap<String, String> urlTitles = new HashMap<>();

    public HashMap<String, String> getUrlTitles() {
        return urlTitles;
    }

    public void setCallback(BrowserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    /***
     *这个方法可以被回调多次
     * 这个有可能在页面没有加载完整的时候返回,要注意!!
     * */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The callback is optional; titles are still recorded when it is unset.
        if (callback != null) {
            callback.onTitleReceived(view.getUrl(), title);
        }
        urlTitles.put(view.getUrl(), title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Cancelling the result answers the script without a confirmation, and returning true
        // tells the WebView the dialog is handled, so none is shown.
        if (message.contains("请重新登录")) {
            result.cancel();
            view.reload();
            return true;
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (message.contains("请重新登录")) {
            result.cancel();
            view.reload();
            return true;
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }
}
