/*
 * Activity that shows one web page in a BrowserFragment under a toolbar with a back arrow. It
 * reads the URL and an optional title from its intent and adds the fragment with refresh on close
 * off and redirect on. As the fragment's listener, it shows page titles when none was given, opens
 * a mail chooser for mailto links, and walks the URL history on back.
 */
package cn.dorvovo.mobile.x5browser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements BrowserListener {

    private TextView titleView;
    protected BrowserFragment fragment;

    protected Toolbar toolbar2;

    protected String url;
    protected String title;
    /**
     * Starts false; when on, http(s) URLs get "?" plus the provider's extra parameters.
     */
    protected boolean appendParams = false;

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.title);
    }

    @Override
    public void initListeners() {
        // Must run first, because the title check and the URL handling below depend on the extras.
        readIntentExtras();
        // A title given in the intent is the screen's title; otherwise the page's title shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);

        if (appendParams) {
            // startsWith("http") matches both http and https URLs.
            if (url.startsWith("http")) {
                url += "?" + ExtraParamsProvider.getInstance().getExtraParams(this);
            }
        }

        // With redirect on, errors and finished events for any URL reach this activity, not just
        // the first URL.
        fragment = BrowserFragment.newInstance(title, url,false,true);

        getSupportFragmentManager().beginTransaction().replace(R.id.webview_fragment, fragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "data" extra becomes an empty string, so url is never null here.
            this.url = extras.getString("data") != null ? extras.getString("data") : "";
            this.title = extras.getString("title");
        } else {
            this.url = "";
            this.title = "";
        }
    }


    @Override
    public void onUrlIntercepted(String url, int position, ParsedUrl url2) {

    }

    @Override
    public void onLoadError(int position, int errorCode) {

    }

    @Override
    public void onLoadFinished(int position) {

    }

    @Override
    public void onMailRequested(ParsedUrl parsedUrl) {
        // Compares the String hashes of the scheme and "mailto"; the address comes from the
        // MAIL_KEY param that BrowserWebViewClient fills.
        if (parsedUrl.getScheme().hashCode() == UrlSchemes.MAILTO_HASH) {
            String[] TO = {parsedUrl.getParams().get(MAIL_KEY)};

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_CC, "");
            emailIntent.setType("plain/text");
            // The body carries the WebView's user agent string.
            emailIntent.putExtra(Intent.EXTRA_TEXT, fragment.getBrowserHelper().getWebView().getSettings().getUserAgentString());

            startActivity(Intent.createChooser(emailIntent, "请选择邮件发送软件"));
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    public boolean onTitleReceived(String url, String title) {
        // A title from the intent wins: page titles are ignored and false is returned.
        if (!TextUtils.isEmpty(this.title)) return false;

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果有回退页面先回退 (back key only)
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.getBrowserHelper().canGoBack()) {

            String url = fragment.getBrowserHelper().goBack();
            if (!TextUtils.isEmpty(url)) {
                fragment.getBrowserHelper().loadUrl(url);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //如果有回退页面先回退
        if (fragment.getBrowserHelper().canGoBack()) {
            String url = fragment.getBrowserHelper().goBack();
            if (!TextUtils.isEmpty(url)) {
                fragment.getBrowserHelper().loadUrl(url);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        //退出当前页
        if (item.getItemId() == android.R.id.home) {
            // Reached only when there is no earlier page, so the home arrow closes the screen.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
