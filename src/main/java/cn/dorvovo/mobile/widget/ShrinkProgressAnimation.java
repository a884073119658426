/*
 * Shrinks the header and moves it home together: progress falls linearly from startingScale to 0
 * (0.8 at the start becomes 0.4 halfway), while moveToStart gets the same time.
 */
package cn.dorvovo.mobile.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ShrinkProgressAnimation extends Animation {

    ShrinkProgressAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = layout.startingScale + (-layout.startingScale) * interpolatedTime;
        layout.setAnimationProgress(progress);
        layout.moveToStart(interpolatedTime);
    }

}
