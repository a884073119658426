package cn.dorvovo.mobile.x5browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Downloads started in the web view are handed to the system: the url is opened with ACTION_VIEW.
 */
public class WebDownloadListener implements DownloadListener {

    private Context context;

    public WebDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // Only the url is used; user agent, content disposition, mime type and length are dropped,
        // so the app that opens it fetches the url again on its own.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installed app can open this url; the download is not started
        }
    }
}
