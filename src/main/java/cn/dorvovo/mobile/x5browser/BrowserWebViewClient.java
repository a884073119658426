/*
 * Web view client that routes every link the page follows. Mailto links and other supported
 * schemes go to the callback as parsed URLs; other URLs load in place unless the callback
 * intercepts them. It keeps a stack of the URLs it loads, shared with WebViewHelper for back
 * navigation, and forwards load errors only for URLs on that stack.
 */
package cn.dorvovo.mobile.x5browser;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Stack;

public class BrowserWebViewClient extends WebViewClient {

    private BrowserCallback callback;
    private Stack<String> history;

    public BrowserWebViewClient(BrowserCallback callback) {
        this.callback = callback;

        history = new Stack<>();
    }


    public Stack<String> getHistory() {
        return history;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:") && url.trim().length() > 7) {
            ParsedUrl parsedUrl = new ParsedUrl();
            parsedUrl.putParam("mail", url.trim().substring(7, url.length()));
            parsedUrl.setScheme("mailto");
            callback.onUrlLoad(url, parsedUrl);
        } else {
            ParsedUrl parsedUrl = new ParsedUrl(url);
            if (!UrlSchemes.isSupportedScheme(parsedUrl.getScheme())) {
                if (!callback.shouldOverrideUrl(url)) {
                    view.loadUrl(url);
                    history.push(url);
                }
            } else {
                callback.onUrlLoad(url, parsedUrl);
            }
        }
        // Always true, so the WebView never navigates on its own, and every in-place load goes
        // through view.loadUrl and the history push.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinished(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * 资源加载回调
     * */
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (history.contains(failingUrl)) {
            callback.onReceivedError(errorCode, description, failingUrl);
        }
    }


}
