/*
 * Swaps the image to a fixed drawable when an animator ends. PageLoadingAnimation attaches one of
 * these to each flip, so the new frame appears while the image is turned edge-on.
 */
package cn.dorvovo.mobile.ui;

import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

/**
 * Sets imageRes on the image when the animation ends. The other callbacks do nothing.
 */
public class FrameImageListener implements Animator.AnimatorListener {

    private ImageView imageView;
    private int imageRes;

    public FrameImageListener(ImageView imageView, int res) {
        this.imageView = imageView;
        this.imageRes = res;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        imageView.setImageResource(imageRes);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
