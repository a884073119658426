/*
 * Put on ShowListFragment's empty layout so that, while it is shown, views beneath it get no touch
 * events.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.MotionEvent;
import android.view.View;

class ShowTouchConsumeListener implements View.OnTouchListener {
    final ShowListFragment fragment;

    ShowTouchConsumeListener(ShowListFragment showListFragment) {
        this.fragment = showListFragment;
    }

    // Swallows every touch on the empty layout
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
