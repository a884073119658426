/*
 * Reacts to a tap on the WeChat item by sharing through the WECHAT platform when WEIXIN is
 * available, or by showing a short not-installed toast when it is not.
 */
package cn.dorvovo.mobile.share;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnonex.baselibrary.share.PlatformUtils;
import com.velnonex.baselibrary.share.SharePlatform;

class WechatShareClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    WechatShareClickListener(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void onClick(View v) {
        // When the check fails, the popup stays open and no share action is created.
        if (!PlatformUtils.isPlatformAvailable(SHARE_MEDIA.WEIXIN, popup.shareApi, popup.activity)) {
            Toast.makeText(popup.activity, PlatformUtils
                    .getNotInstalledMessageId(SharePlatform.WECHAT.getShareMedia()), Toast
                    .LENGTH_SHORT).show();
        } else {
            // The popup's shareCallback is attached before share(), and the close animation is
            // started only on this successful path.
            popup.shareActionFactory.create(popup.activity, SharePlatform.WECHAT).setCallback
                    (popup.shareCallback).share();
            popup.startDismissAnimation();
        }
    }
}
