package cn.dorvovo.mobile.quickmenu;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

/**
 * Moves an item back along its close path while it fades out.
 */
class CloseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final QuickMenuView menuView;
    final PathMeasure pathMeasure;
    final MenuItem2 item;
    private final float[] position = new float[2];

    CloseUpdateListener(QuickMenuView menuView, PathMeasure pathMeasure, MenuItem2 item) {
        this.menuView = menuView;
        this.pathMeasure = pathMeasure;
        this.item = item;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        pathMeasure.getPosTan((Float) animation.getAnimatedValue(), position, null);
        item.moveTo(position[0], position[1]);
        item.getImageView().setAlpha(1f - animation.getAnimatedFraction());
    }
}
