/*
 * Starts the slide-out on all three share items at once, each lasting 500 ms, ahead of the delayed
 * DismissRunnable queued by startDismissAnimation.
 */
package cn.dorvovo.mobile.share;

import com.daimajia.androidanimations.library.YoYo;

class ShowItemsRunnable implements Runnable {
    final SharePopupWindow popup;

    ShowItemsRunnable(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void run() {
        YoYo.with(new SlideFadeOutAnimator()).delay(0).duration(500).playOn(popup.weiboItem);
        YoYo.with(new SlideFadeOutAnimator()).delay(0).duration(500).playOn(popup.wechatItem);
        YoYo.with(new SlideFadeOutAnimator()).delay(0).duration(500).playOn(popup.circleItem);
    }
}
