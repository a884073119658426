package cn.dorvovo.mobile.quickmenu;

import android.view.View;

/**
 * A tap beside the items closes the menu without choosing anything.
 */
class MenuBackdropClickListener implements View.OnClickListener {
    final QuickMenu menu;

    MenuBackdropClickListener(QuickMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.close();
    }
}
