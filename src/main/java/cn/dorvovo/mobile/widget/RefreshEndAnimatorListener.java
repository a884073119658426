/*
 * Runs when a push animator finishes and picks what follows: a positive direction with a load-more
 * listener set marks the layout as loading and calls onLoadMore; every other case resets the
 * target layout and clears the loading flag.
 */
package cn.dorvovo.mobile.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RefreshEndAnimatorListener extends AnimatorListenerAdapter {

    RefreshEndAnimatorListener(SuperSwipeRefreshLayout layout, int direction) {
        this.layout = layout;
        this.direction = direction;
    }

    final SuperSwipeRefreshLayout layout;

    final int direction;

    @Override
    public void onAnimationEnd(Animator animation) {
        if (direction > 0 && layout.loadMoreListener != null) {
            layout.loadingMore = true;

            layout.loadMoreListener.onLoadMore();
        } else {
            layout.resetTargetLayout();
            layout.loadingMore = false;
        }
    }

}
