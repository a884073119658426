/*
 * Loading animation that cycles five drawables by flipping an image about its vertical axis. Each
 * step turns the image edge-on, at rotationY of ±90 or -270 (which faces the same way as 90). The
 * drawable is swapped there, where the change cannot be seen, and the next step turns the image
 * back into view.
 */
package cn.dorvovo.mobile.ui;

import android.widget.ImageView;

import cn.dorvovo.mobile.R;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PageLoadingAnimation {

    public final static int[] frames = {
            R.drawable.page_loading1,
            R.drawable.page_loading2,
            R.drawable.page_loading3,
            R.drawable.page_loading4,
            R.drawable.page_loading5,
    };

    // flips the image around its Y axis, swapping to the next frame after each flip, and loops
    public static void animate(ImageView loadingImage) {
        AnimatorSet set = new AnimatorSet();
        // Trace: step one goes from 0 to -90 in 500 ms and then shows frame two. Steps two to five
        // each sweep 180 degrees in 1000 ms and then show frames three, four, five and frame one
        // again. Step six turns from 90 back to 0, so one pass takes 500 + 5×1000 = 5500 ms.
        ObjectAnimator loadingAnim1 = ObjectAnimator.ofFloat(loadingImage, "rotationY", new float[]{0, -90}).setDuration(500);
        loadingAnim1.addListener(new FrameImageListener(loadingImage, frames[1]));
        ObjectAnimator loadingAnim2 = ObjectAnimator.ofFloat(loadingImage, "rotationY", new float[]{-90, -270}).setDuration(1000);
        loadingAnim2.addListener(new FrameImageListener(loadingImage, frames[2]));
        ObjectAnimator loadingAnim3 = ObjectAnimator.ofFloat(loadingImage, "rotationY", new float[]{90, -90}).setDuration(1000);
        loadingAnim3.addListener(new FrameImageListener(loadingImage, frames[3]));
        ObjectAnimator loadingAnim4 = ObjectAnimator.ofFloat(loadingImage, "rotationY", new float[]{-90, -270}).setDuration(1000);
        loadingAnim4.addListener(new FrameImageListener(loadingImage, frames[4]));
        ObjectAnimator loadingAnim5 = ObjectAnimator.ofFloat(loadingImage, "rotationY", new float[]{90, -90}).setDuration(1000);
        loadingAnim5.addListener(new FrameImageListener(loadingImage, frames[0]));
        ObjectAnimator loadingAnim6 = ObjectAnimator.ofFloat(loadingImage, "rotationY", new float[]{90, 0}).setDuration(1000);
        LoopAnimatorListener loop = new LoopAnimatorListener(set);
        set.addListener(loop);
        // The chained before calls run the six steps strictly one after another.
        set.play(loadingAnim1).before(loadingAnim2);
        set.play(loadingAnim2).before(loadingAnim3);
        set.play(loadingAnim3).before(loadingAnim4);
        set.play(loadingAnim4).before(loadingAnim5);
        set.play(loadingAnim5).before(loadingAnim6);
        set.start();
    }
}
