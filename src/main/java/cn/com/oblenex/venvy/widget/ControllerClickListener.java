package cn.com.oblenex.venvy.widget;

import android.view.View;

class ControllerClickListener implements View.OnClickListener {
    final UsetMediaContoller controller;

    ControllerClickListener(UsetMediaContoller contoller) {
        this.controller = contoller;
    }

    /**
     * Clicks are consumed without any action.
     */
    public void onClick(View v) {
    }
}
