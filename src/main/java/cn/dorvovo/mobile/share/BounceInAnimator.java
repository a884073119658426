/*
 * Brings a view into place by sliding it up from three times its measured height to zero offset
 * with a bounce, while fading it from transparent to opaque, for YoYo's duration.
 */
package cn.dorvovo.mobile.share;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class BounceInAnimator extends BaseViewAnimator {

  @Override public void prepare(final View target) {

    // A 100 px tall item starts 300 px low; an item whose measured height is still 0 only fades.
    ValueAnimator ty = ValueAnimator.ofFloat(3*target.getMeasuredHeight(),0);
    ty.setInterpolator(new BounceInterpolator());
    ty.addUpdateListener(new TranslationYUpdateListener(this, target));

    ValueAnimator alpha = ValueAnimator.ofFloat(0,1);
    alpha.addUpdateListener(new AlphaUpdateListener(this, target));

    getAnimatorAgent().playTogether(ty, alpha);
  }
}
