/*
 * Runs a redraw loop: message 1 invalidates the view and re-sends itself every 50 ms until
 * view.stopped becomes true.
 */
package cn.dorvovo.mobile.quickmenu;

import android.os.Handler;
import android.os.Message;

class FloatBubbleHandler extends Handler {
    final FloatBubbleView view;

    FloatBubbleHandler(FloatBubbleView floatBubbleView) {
        view = floatBubbleView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            view.postInvalidate();
            if (!view.stopped) {
                // Removing first leaves at most one tick queued.
                removeMessages(1);
                sendEmptyMessageDelayed(1, 50L);
            }
        }
        super.handleMessage(msg);
    }
}
