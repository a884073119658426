/*
 * Delegates each touch to the controller's onTouchEvent, whose boolean tells Android whether the
 * event was consumed.
 */
package cn.com.oblenex.venvy.widget;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final UsetMediaContoller controller;

    TouchListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return this.controller.onTouchEvent(event);
    }
}
