package cn.dorvovo.mobile.quickmenu;

/**
 * Runs after the close animation and removes the popup.
 */
class DismissMenuRunnable implements Runnable {
    final QuickMenu menu;

    DismissMenuRunnable(QuickMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.dismiss();
    }
}
