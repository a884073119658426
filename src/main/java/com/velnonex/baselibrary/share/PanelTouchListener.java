/*
 * Dismisses the share panel on any touch and returns false, so the touched view still receives and
 * handles the event.
 */
package com.velnonex.baselibrary.share;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {
    final SharePanel panel;

    PanelTouchListener(SharePanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        panel.dismiss();
        return false;
    }
}
