package cn.dorvovo.mobile.quickmenu;

import android.view.View;

/**
 * Turns the point inside the centre view into menu view coordinates and opens the menu there.
 */
class ShowMenuRunnable implements Runnable {
    final QuickMenu menu;
    final View center;
    final int offsetX;
    final int offsetY;

    ShowMenuRunnable(QuickMenu menu, View center, int offsetX, int offsetY) {
        this.menu = menu;
        this.center = center;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        int[] centerLocation = new int[2];
        int[] menuLocation = new int[2];
        center.getLocationOnScreen(centerLocation);
        menu.menuView.getLocationOnScreen(menuLocation);
        menu.menuView.showAt(centerLocation[0] + offsetX - menuLocation[0],
                centerLocation[1] + offsetY - menuLocation[1]);
    }
}
