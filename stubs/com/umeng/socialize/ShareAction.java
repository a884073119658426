// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself. No client app is started: a share with
// something to share succeeds when the platform's client counts as installed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.g;

/**
 * One share: {@code new ShareAction(activity).setPlatform(p).withText(t).withMedia(web)
 * .setCallback(listener).share()}. The result reaches the listener on the main thread.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public UMWeb getMedia() {
        return media;
    }

    public void share() {
        if (platform == null) {
            throw new IllegalStateException("ShareAction: no platform set");
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final Throwable failure;
        if (UMShareAPI.needsClient(target) && !UMShareAPI.isClientInstalled()) {
            failure = new IllegalStateException(target + " client is not installed");
        } else if ((text == null || text.isEmpty()) && media == null) {
            failure = new IllegalArgumentException("nothing to share");
        } else {
            failure = null;
        }
        g.b("share " + target + (media != null ? " " + media.toUrl() : "") + (text != null ? " \"" + text + "\"" : "")
                + (failure != null ? " failed: " + failure.getMessage() : ""));
        UMShareAPI.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (failure != null) listener.onError(target, failure);
                else listener.onResult(target);
            }
        });
    }
}
