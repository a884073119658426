/*
 * Holds a UsetMediaContoller but its onClick ignores every click.
 */
package cn.com.oblenex.venvy.widget;

import android.view.View;

class ControllerClickListener implements View.OnClickListener {
    final UsetMediaContoller controller;

    ControllerClickListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
    }
}
