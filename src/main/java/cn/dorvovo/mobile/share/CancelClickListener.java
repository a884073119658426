/*
 * Sends the cancel button through the same slide-out-then-hide sequence as a backdrop tap.
 */
package cn.dorvovo.mobile.share;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    CancelClickListener(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void onClick(View v) {
        popup.startDismissAnimation();
    }

}
