/*
 * Bounces the three share items in with staggered durations: Weibo lands after 500 ms, WeChat
 * after 600 ms and the circle item after 700 ms.
 */
package cn.dorvovo.mobile.share;

import com.daimajia.androidanimations.library.YoYo;

class BounceItemsRunnable implements Runnable {
    final SharePopupWindow popup;

    BounceItemsRunnable(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void run() {
        YoYo.with(new BounceInAnimator()).delay(0).duration(500).playOn(popup.weiboItem);
        YoYo.with(new BounceInAnimator()).delay(0).duration(600).playOn(popup.wechatItem);
        YoYo.with(new BounceInAnimator()).delay(0).duration(700).playOn(popup.circleItem);
    }
}
