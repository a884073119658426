package cn.dorvovo.mobile.quickmenu;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

/**
 * Moves an item out along its open path; the animated value is the distance along the path.
 */
class OpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final QuickMenuView menuView;
    final PathMeasure pathMeasure;
    final MenuItem2 item;
    private final float[] position = new float[2];

    OpenUpdateListener(QuickMenuView menuView, PathMeasure pathMeasure, MenuItem2 item) {
        this.menuView = menuView;
        this.pathMeasure = pathMeasure;
        this.item = item;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getPosTan clamps the distance to the path, so the overshoot past its end stays at the
        // end point.
        pathMeasure.getPosTan((Float) animation.getAnimatedValue(), position, null);
        item.moveTo(position[0], position[1]);
        // A previous close left the item faded out.
        item.getImageView().setAlpha(1f);
    }
}
