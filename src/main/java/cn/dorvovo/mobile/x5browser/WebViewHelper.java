/*
 * Configures a WebView for the browser screens and wraps loading and back navigation around the
 * client's URL history stack. The constructor installs a BrowserWebViewClient and a
 * BrowserChromeClient sharing one callback. It enables JavaScript, DOM storage, database and app
 * cache under a folder in the app's files directory, and exposes a JavaScript bridge named
 * "mobile".
 */
package cn.dorvovo.mobile.x5browser;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;

public class WebViewHelper {

    private static final String CACHE_DIR_NAME = "/webcache";


    private WebView webView;
    private Context context;
    private BrowserCallback callback;
    private BrowserWebViewClient webViewClient;
    private BrowserChromeClient chromeClient;

    public WebViewHelper(Context context, WebView webView, BrowserCallback callback) {
        this.context = context;
        this.webView = webView;
        this.callback = callback;

        setupWebView();
    }

    private void setupWebView() {
        webViewClient = new BrowserWebViewClient(callback);
        chromeClient = new BrowserChromeClient();
        chromeClient.setCallback(callback);


        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // webSettings
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setDownloadListener(new WebDownloadListener(context));

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        String cacheDirPath = (context .getFilesDir().getAbsolutePath() + CACHE_DIR_NAME);
        Log.i("cache","cacheDirPath="+cacheDirPath);

        //开启 Application Caches 功能
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.addJavascriptInterface(new BarHeightJsBridge(context), "mobile");

    }

    public void loadUrl(String url) {
        HashMap<String, String> headers = new HashMap<>();
        webView.loadUrl(url, headers);
        // Pushing here as well as in the client keeps direct loads and link clicks in the one
        // history.
        webViewClient.getHistory().push(url);
    }


    public boolean canGoBack() {
        return webViewClient.getHistory().size() > 1;
    }

    public String goBack() {
        if (webViewClient.getHistory().size() > 1) {
            // Pops the current URL, then pops and returns the previous one; loading it pushes it
            // back, e.g. [A, B, C] returns B and leaves [A] until B is pushed again.
            webViewClient.getHistory().pop();
            return webViewClient.getHistory().pop();
        }
        return null;
    }

    public WebView getWebView() {
        return webView;
    }

}
