/*
 * Copies each frame of a float animation into the target view's alpha, fading a share item in.
 */
package cn.dorvovo.mobile.share;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final BounceInAnimator animator;
  final View target;

  AlphaUpdateListener(BounceInAnimator animator, View target) {
    this.animator = animator;
    this.target = target;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    // The cast holds because BounceInAnimator builds this animator with ofFloat.
    target.setAlpha((Float) (animation.getAnimatedValue()));
  }
}
