/*
 * Animation that hands each frame's interpolated time to the layout's moveToStart, leaving the
 * layout to place the header for that fraction of the move.
 */
package cn.dorvovo.mobile.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScrollOffsetAnimation extends Animation {

    ScrollOffsetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.moveToStart(interpolatedTime);
    }

}
