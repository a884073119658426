/*
 * Mirror of the forward progress animation: each frame sets the layout's progress to 1 minus the
 * interpolated time, so time 0.25 gives progress 0.75.
 */
package cn.dorvovo.mobile.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReverseProgressAnimation extends Animation {
    ReverseProgressAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(1 - interpolatedTime);
    }
}
