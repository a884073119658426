/*
 * Animation that passes each frame's interpolated time straight to the layout's
 * setAnimationProgress, so progress follows this animation's own timing and interpolator.
 */
package cn.dorvovo.mobile.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {

    ProgressAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(interpolatedTime);
    }

}
