/*
 * Turns the SDK's share outcome into feedback for the share panel. It shows a toast for success or
 * failure, except for EMAIL and SMS. It then calls the panel's optional result listener with code
 * 200 on success or 0 on error.
 */
package com.velnonex.baselibrary.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.R;

class ShareResultListener implements UMShareListener {
    final SharePanel panel;

    ShareResultListener(SharePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        com.umeng.socialize.utils.g.b(platform.toString());
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        String message;

        // The failure text is share_failed followed by the exception message when that message is
        // non-empty.
        if (t != null)
            message = panel.activity.getString(R.string.share_failed) + (!TextUtils.isEmpty(t.getMessage())?t.getMessage():"");
        else
            message = panel.activity.getString(R.string.share_failed);

        if(!platform.equals(SHARE_MEDIA.EMAIL) && !platform.equals(SHARE_MEDIA.SMS))
            Toast.makeText(panel.activity, message, Toast.LENGTH_SHORT).show();
        if (panel.shareResultListener != null)
            panel.shareResultListener.onError(platform, 0);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if(!platform.equals(SHARE_MEDIA.EMAIL) && !platform.equals(SHARE_MEDIA.SMS))
            Toast.makeText(panel.activity, R.string.share_success, Toast.LENGTH_SHORT).show();
        if (panel.shareResultListener != null)
            panel.shareResultListener.onResult(platform, 200);
    }

}
