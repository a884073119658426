/*
 * Click handler that calls setScreenlandscape on the controller's activity unless the controller
 * is locked.
 */
package cn.com.oblenex.venvy.widget;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    final UsetMediaContoller controller;

    FullscreenClickListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isLocked()) {
            UsetMediaContoller.setScreenlandscape(controller.activity);
        }
    }
}
