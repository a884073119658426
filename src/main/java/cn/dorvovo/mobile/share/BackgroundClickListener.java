/*
 * Taps on the share popup's full-screen backdrop start the animated close rather than hiding the
 * window at once.
 */
package cn.dorvovo.mobile.share;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    BackgroundClickListener(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void onClick(View v) {
        popup.startDismissAnimation();
    }
}
