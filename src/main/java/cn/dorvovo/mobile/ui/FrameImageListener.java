package cn.dorvovo.mobile.ui;

import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

/**
 * Sets imageRes on the image from callback b. The other callbacks do nothing.
 */
public class FrameImageListener implements Animator.AnimatorListener {

    private ImageView imageView;
    private int imageRes;

    public FrameImageListener(ImageView imageView, int res) {
        this.imageView = imageView;
        this.imageRes = res;
    }

    @Override
    public void a(Animator animator) {

    }

    @Override
    public void b(Animator animator) {
        imageView.setImageResource(imageRes);
    }

    @Override
    public void c(Animator animator) {

    }

    @Override
    public void d(Animator animator) {

    }
}
