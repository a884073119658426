/*
 * Click handler that flips the controller's lock flag, hiding the controls first and showing them
 * again afterwards.
 */
package cn.com.oblenex.venvy.widget;

import android.view.View;

class PlayerToggleClickListener implements View.OnClickListener {

    final UsetMediaContoller controller;

    PlayerToggleClickListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.hide();
        UsetMediaContoller.setLocked(controller, !controller.locked);
        controller.show();
    }
}
