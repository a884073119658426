/*
 * Click handler that, while the controller is unlocked, either shows the controls or slides the
 * hidden bars back in, then toggles playback speed.
 */
package cn.com.oblenex.venvy.widget;

import android.view.View;

class ControlsClickListener implements View.OnClickListener {

    final UsetMediaContoller controller;

    ControlsClickListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isLocked()) {
            if (!controller.controlsHidden) {
                if (controller.player.isPlaying()) {
                    // While playing, show gets 20 * 1000 * 60 = 1,200,000 instead of the
                    // no-argument default.
                    controller.show(20 * 1000 * 60);
                } else {
                    controller.show();
                }
            } else {
                // Hidden bars come back by animation, and both flags are cleared directly without
                // calling show.
                controller.topBar.startAnimation(controller.topIn);
                controller.bottomBar.startAnimation(controller.bottomIn);
                controller.isShowing = false;
                controller.controlsHidden = false;
            }
            controller.toggleSpeed();
        }
    }
}
