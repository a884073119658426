/*
 * One polling step of the like animation: if the drawable is not yet on its last frame, it
 * reschedules itself through ActionBar.checkAnimationEnd; otherwise it sets the static icon for
 * the new state.
 */
package cn.dorvovo.mobile.ui;

import android.graphics.drawable.AnimationDrawable;

import cn.dorvovo.mobile.R;

class LikeAnimationRunnable implements Runnable {
    final ActionBar actionBar;
    final AnimationDrawable animation;
    final boolean like;

    LikeAnimationRunnable(ActionBar actionBar, AnimationDrawable animation, boolean like) {
        this.actionBar = actionBar;
        this.animation = animation;
        this.like = like;
    }

    @Override
    public void run() {
        if (animation.getCurrent() != animation.getFrame(animation.getNumberOfFrames() - 1)) {
            actionBar.checkAnimationEnd(animation, like);
        } else {
            if (like) {
                actionBar.likeIcon.setImageResource(R.drawable.ic_like_select);
            } else {
                actionBar.likeIcon.setImageResource(R.drawable.ic_like);
            }
        }
    }
}
