package cn.dorvovo.mobile.quickmenu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressing an item shows its title as the hint; tapping it reports the item and closes the menu.
 */
class MenuItemListener implements View.OnClickListener, View.OnTouchListener {
    final QuickMenu menu;
    final MenuItem2 item;

    MenuItemListener(QuickMenu menu, MenuItem2 item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            menu.menuView.setHintText(item.getTitle());
        }
        // Not consumed, so the tap still reaches onClick.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (menu.onMenuItemClickListener != null) {
            menu.onMenuItemClickListener.onMenuItemClick(item);
        }
        menu.close();
    }
}
