/*
 * Forwards each frame of an integer value animation to the refresh layout: the animated value
 * becomes the layout's push distance, which the layout then applies.
 */
package cn.dorvovo.mobile.widget;

import android.animation.ValueAnimator;

class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    OffsetUpdateListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        layout.pushDistance = (Integer) valueAnimator.getAnimatedValue();

        layout.applyPushDistance();
    }

}
