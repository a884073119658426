/*
 * Runs UsetMediaContoller's timed jobs as message codes on the main thread: fade-out hides the
 * panel, progress redraws the bar and reschedules itself, after-hide stops that loop, and
 * hide-text clears the gesture hint.
 */
package cn.com.oblenex.venvy.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class ControllerHandler extends Handler {
    final UsetMediaContoller controller;

    ControllerHandler(UsetMediaContoller controller) {
        // The main looper makes handleMessage run on the UI thread, where the controller's views
        // may be touched.
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UsetMediaContoller.MSG_FADE_OUT:
                controller.hide();
                break;
            case UsetMediaContoller.MSG_SHOW_PROGRESS:
                controller.setProgress();
                // The progress keeps updating once a second while the controls show.
                if (controller.isShowing && !controller.isSeeking) {
                    // Seeking or hiding ends the loop; show() removes pending progress messages
                    // before sending, so only one chain runs.
                    sendEmptyMessageDelayed(UsetMediaContoller.MSG_SHOW_PROGRESS, 1000);
                }
                break;
            case UsetMediaContoller.MSG_AFTER_HIDE:
                // Hidden controls need no progress updates.
                removeMessages(UsetMediaContoller.MSG_SHOW_PROGRESS);
                break;
            case UsetMediaContoller.MSG_HIDE_TEXT:
                // Sent by showText after its delay.
                controller.gestureHint.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
