/*
 * Forwards a spinner selection to the controller's qualitySelector, then reports the controller's
 * resulting quality position to qualityChangeListener.
 */
package cn.com.oblenex.venvy.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final UsetMediaContoller controller;

    ItemSelectedListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // With no qualitySelector, the selection is dropped and the listener is not called.
        if (this.controller.qualitySelector != null) {
            this.controller.qualitySelector.selectItem(position);
            if (this.controller.qualityChangeListener != null) {
                // This passes the position read back from the controller after the selection, not
                // the raw adapter position.
                this.controller.qualityChangeListener.a(this.controller.getQualityPosition());
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
