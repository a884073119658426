/*
 * Callbacks a host activity implements to get BrowserFragment's page events, plus constants such
 * as the parameter key that holds a mailto address.
 */
package cn.dorvovo.mobile.x5browser;

public interface BrowserListener {

    int TIMEOUT_MS = 5000;

    String MAIL_KEY = "mail";

    void onUrlIntercepted(String url, int position, ParsedUrl url2);

    void onLoadError(int position, int errorCode);

    void onLoadFinished(int position);

    void onMailRequested(ParsedUrl parsedUrl);

    boolean shouldInterceptUrl(String url);

    boolean onTitleReceived(String url, String title);

}
