/*
 * Applies each frame of BounceInAnimator's float animation as the target view's vertical offset in
 * pixels, which produces the bouncing drop into place.
 */
package cn.dorvovo.mobile.share;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class TranslationYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final BounceInAnimator animator;
  final View target;

  TranslationYUpdateListener(BounceInAnimator animator, View target) {
    this.animator = animator;
    this.target = target;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    target.setTranslationY((Float) animation.getAnimatedValue());
  }
}
