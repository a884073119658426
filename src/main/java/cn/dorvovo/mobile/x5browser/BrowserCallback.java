package cn.dorvovo.mobile.x5browser;

/**
 * Hooks from the web view and chrome clients to the host. BrowserWebViewClient calls them without
 * a null check, so a callback is required.
 */
public interface BrowserCallback {

    /**
     * 输入字符串地址是否被覆盖,返回值为true的时候，webview将不会主动进行跳转。
     *
     * @param url 获取的目标URL
     * @return 返回True为被拦截，返回false为不拦截
     */
    boolean shouldOverrideUrl(String url);

    /**
     * 获取结构化后的URL
     *
     * @param url       获取的原始URL
     * @param parsedUrl 结构化后的URL
     */
    void onUrlLoad(String url, ParsedUrl parsedUrl);

    /**
     * 页面加载完成
     *
     * @param url 加载完成的url
     */
    void onPageFinished(String url);

    /**
     * 加载报错
     * */
    void onReceivedError(int errorCode, String description, String failingUrl);


    /**
     * 获取页面加载的title
     * @param url  web对应的url
     * @param title title
     */
    void onTitleReceived(String url, String title);
}
