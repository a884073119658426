package com.velnonex.baselibrary.share;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds one SDK share action per tap from the content the panel was given. The caller sets the
 * result callback and starts it: create(activity, platform).setCallback(listener).share().
 */
public class ShareActionFactory {
    private String url;
    private String title;
    private String imageUrl;
    private String text;
    private boolean withImage;
    private boolean textOnly;

    /**
     * withImage attaches imageUrl as the link's thumbnail; textOnly shares the text and the link
     * as plain text, without the web page card.
     */
    public void setShareContent(String url, String title, String imageUrl, String text,
                                boolean withImage, boolean textOnly) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.text = text;
        this.withImage = withImage;
        this.textOnly = textOnly;
    }

    public ShareAction create(Activity activity, SharePlatform platform) {
        // A new action per call, so one share's settings never carry over to the next.
        ShareAction action = new ShareAction(activity).setPlatform(platform.getShareMedia());
        if (textOnly) {
            // The link follows a single space, e.g. text "Hi" and url "u" give "Hi u"; an empty
            // url leaves the text alone.
            return action.withText(TextUtils.isEmpty(url) ? text : text + " " + url);
        }
        action.withText(text);
        // Without a url no web card is attached, and withImage has no effect.
        if (!TextUtils.isEmpty(url)) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(text);
            // An empty image url (the callers pass "" when there is no picture) leaves no thumbnail.
            if (withImage && !TextUtils.isEmpty(imageUrl)) {
                web.setThumb(new UMImage(activity, imageUrl));
            }
            action.withMedia(web);
        }
        return action;
    }
}
