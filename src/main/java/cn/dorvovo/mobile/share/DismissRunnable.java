/*
 * Hides the popup window at once; it is queued with a delay after the slide-out starts.
 */
package cn.dorvovo.mobile.share;

class DismissRunnable implements Runnable {
    final SharePopupWindow popup;

    DismissRunnable(SharePopupWindow popupwindow) {
        popup = popupwindow;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
