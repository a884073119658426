/*
 * Watches the layout's header animation: refreshAnimationFinished is false while it runs and true
 * once it ends. At the end, a refreshing layout with notifyRefresh set starts the refresh (default
 * progress drawing, then the listener), while a layout that is not refreshing hides the header and
 * undoes its scale or offset.
 */
package cn.dorvovo.mobile.widget;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;

class ReturnAnimationListener implements Animation.AnimationListener {

    ReturnAnimationListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void onAnimationStart(Animation animation) {
        layout.refreshAnimationFinished = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.refreshAnimationFinished = true;
        if (layout.refreshing) {
            if (layout.notifyRefresh) {
                if (layout.usingDefaultHeader) {
                    ViewCompat.setAlpha(layout.defaultProgressView, 1.0f);
                    layout.defaultProgressView.setOnDraw(true);
                    new Thread(layout.defaultProgressView).start();
                }
                if (layout.refreshListener != null) {
                    layout.refreshListener.onRefresh();
                }
            }
        } else {
            layout.headViewContainer.setVisibility(View.GONE);
            if (layout.scale) {
                layout.setAnimationProgress(0f);
            } else {
                // Shifts by the difference so the header lands exactly on originalOffsetTop, e.g.
                // original -40 and current 60 give a shift of -100.
                layout.setTargetOffsetTopAndBottom(layout.originalOffsetTop - layout.currentTargetOffsetTop, true/* requires update */);
            }
        }
        // Reads the real top after either branch so the cached offset matches what was laid out.
        layout.currentTargetOffsetTop = layout.headViewContainer.getTop();
        layout.notifyOffsetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
