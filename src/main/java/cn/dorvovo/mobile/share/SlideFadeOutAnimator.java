/*
 * Moves a view down to four times its measured height while fading it to a quarter opacity; a 100
 * px item ends 400 px low, still faintly visible.
 */
package cn.dorvovo.mobile.share;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideFadeOutAnimator extends BaseViewAnimator {

    public SlideFadeOutAnimator() {

    }

    @Override
    public void prepare(final View target) {
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "translationY", 4 * target
                .getMeasuredHeight()), ObjectAnimator.ofFloat(target, "alpha", .25f));

    }

}
