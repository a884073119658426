/*
 * Click handler that, while unlocked, calls setScreenlandscape if the activity's requested
 * orientation is landscape; otherwise it finishes the activity, but only while the player is
 * playing.
 */
package cn.com.oblenex.venvy.widget;

import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener implements View.OnClickListener {

    final UsetMediaContoller controller;

    OrientationClickListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isLocked()) {
            if (controller.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                UsetMediaContoller.setScreenlandscape(controller.activity);
            } else {
                // In any other orientation with playback stopped, the click does nothing.
                if (controller.player.isPlaying()) {
                    controller.activity.finish();
                }
            }
        }
    }
}
