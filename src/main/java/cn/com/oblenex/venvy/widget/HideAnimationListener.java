package cn.com.oblenex.venvy.widget;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final UsetMediaContoller controller;

    HideAnimationListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    public void onAnimationEnd(Animation animation) {
        // GONE, so the panel takes no layout space once hidden.
        this.controller.panelView.setVisibility(View.GONE);
        this.controller.setShowing(false);
        // Removing pending MSG_AFTER_HIDE before re-posting it keeps only one delayed message
        // queued, firing 3000 ms after the latest hide.
        this.controller.handler.removeMessages(UsetMediaContoller.MSG_AFTER_HIDE);
        this.controller.handler.sendEmptyMessageDelayed(UsetMediaContoller.MSG_AFTER_HIDE, 3000);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
