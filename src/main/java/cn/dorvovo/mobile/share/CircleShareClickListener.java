/*
 * Reacts to a tap on the circle item by sharing through the circle platform when it is available,
 * or by showing a short not-installed toast when it is not.
 */
package cn.dorvovo.mobile.share;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.share.PlatformUtils;
import com.velnonex.baselibrary.share.SharePlatform;

class CircleShareClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    CircleShareClickListener(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void onClick(View v) {
        // In the unavailable branch the popup stays open, so another platform can still be chosen.
        if (!PlatformUtils.isPlatformAvailable(SHARE_MEDIA.WEIXIN_CIRCLE, popup.shareApi, popup.activity)) {
            Toast.makeText(popup.activity, PlatformUtils
                    .getNotInstalledMessageId(SharePlatform.CIRCLE.getShareMedia()), Toast
                    .LENGTH_SHORT).show();
        } else {
            // The action carries the popup's shareCallback, and the close animation starts only
            // after share() has been called.
            popup.shareActionFactory.create(popup.activity, SharePlatform.CIRCLE).setCallback
                    (popup.shareCallback).share();
            popup.startDismissAnimation();
        }
    }
}
