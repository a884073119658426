package cn.com.oblenex.venvy.widget;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final UsetMediaContoller controller;

    HideAnimationListener(UsetMediaContoller contoller) {
        this.controller = contoller;
    }

    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the panel takes no layout space once hidden.
        this.controller.panelView.setVisibility(8);
        this.controller.setShowing(false);
        // Removing pending message 3 before re-posting it keeps only one delayed message queued,
        // firing 3000 ms after the latest hide.
        this.controller.handler.removeMessages(3);
        this.controller.handler.sendEmptyMessageDelayed(3, 3000);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
