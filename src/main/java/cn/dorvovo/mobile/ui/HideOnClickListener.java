/*
 * Hides the inflated guide overlay with GONE when tapped; it hides the stored view, not the view
 * passed to onClick.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
    final FirstRunGuide guide;
    final View view;

    HideOnClickListener(FirstRunGuide guide, View view) {
        this.guide = guide;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.setVisibility(View.GONE);
    }
}
