package cn.dorvovo.mobile.ui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * Listener holding an AnimatorSet. Only callback b acts, calling animatorSet.a().
 */
final class LoopAnimatorListener implements Animator.AnimatorListener {

    final AnimatorSet animatorSet;

    LoopAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void a(Animator animator) {

    }

    @Override
    public void b(Animator animator) {
        animatorSet.a();
    }

    @Override
    public void c(Animator animator) {

    }

    @Override
    public void d(Animator animator) {

    }
}
