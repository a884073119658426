/*
 * Returning true from onTouch consumes every touch on the view it is set on, so the events go no
 * further.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final SearchFragment fragment;
    ConsumeTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
