/*
 * Makes PageLoadingAnimation's set loop: because it is added to the set itself, it fires when the
 * last child animator ends and starts the whole sequence again, with no pass count.
 */
package cn.dorvovo.mobile.ui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * Listener holding an AnimatorSet. Only onAnimationEnd acts: it starts the set again.
 */
final class LoopAnimatorListener implements Animator.AnimatorListener {

    final AnimatorSet animatorSet;

    LoopAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
