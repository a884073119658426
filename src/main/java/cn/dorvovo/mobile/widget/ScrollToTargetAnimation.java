/*
 * Slides the header from the layout's from position to its resting spinner offset, moving it each
 * frame by a shift relative to where it is now.
 */
package cn.dorvovo.mobile.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScrollToTargetAnimation extends Animation {

    ScrollToTargetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop = 0;
        if (!layout.usingCustomStart) {
            // Default start: spinnerFinalOffset minus the magnitude of originalOffsetTop, e.g. 64
            // - |-40| = 24.
            targetTop = (int) (layout.spinnerFinalOffset - Math.abs(layout.originalOffsetTop));
        } else {
            targetTop = (int) (layout.spinnerFinalOffset);
        }
        int startTop = layout.from;
        int targetTopNow = startTop + (int) ((targetTop - layout.from) * interpolatedTime);
        // Turns the absolute position into the relative shift that setTargetOffsetTopAndBottom
        // takes.
        int offset = targetTopNow - layout.headViewContainer.getTop();
        layout.setTargetOffsetTopAndBottom(offset, false/* requires update */);
    }

    @Override
    public void setAnimationListener(final Animation.AnimationListener listener) {
        super.setAnimationListener(listener);
    }

}
