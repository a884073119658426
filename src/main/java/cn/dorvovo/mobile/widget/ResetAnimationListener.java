/*
 * Animation listener that acts only at the end: when the layout's scale flag is off, it starts the
 * layout's scale-down animation with no listener attached; start and repeat do nothing.
 */
package cn.dorvovo.mobile.widget;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {

    ResetAnimationListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!layout.scale) {
            layout.startScaleDownAnimation(null);
        }
    }

}
