/*
 * Attached by SearchVideoFragment to its empty layout so that taps on the placeholder don't pass
 * through to the views beneath it.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

    final SearchVideoFragment owner;

    SearchTouchListener(SearchVideoFragment owner) {
        this.owner = owner;
    }

    // Consumes every touch on the empty view
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
