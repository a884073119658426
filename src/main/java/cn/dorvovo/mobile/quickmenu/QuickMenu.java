package cn.dorvovo.mobile.quickmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.dorvovo.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Long-press menu: a full-screen popup over the anchor's window holding a QuickMenuView. The items
 * fan out from the pressed point; tapping one reports it and closes the menu, tapping elsewhere
 * just closes it.
 */
public class QuickMenu {

    private Context context;
    private View anchorView;
    private PopupWindow popupWindow;
    QuickMenuView menuView;
    private List<MenuItem2> menuItems = new ArrayList<>();
    OnMenuItemClickListener onMenuItemClickListener;

    public QuickMenu(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        menuView = (QuickMenuView) LayoutInflater.from(context).inflate(R.layout.popup_quick_menu, null);
        menuView.setOnClickListener(new MenuBackdropClickListener(this));
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background lets the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Items in this order: share (0), like (1), later (2). Their titles are the menu_* strings the
     * click listener compares against.
     */
    public void setupMenuItems() {
        menuItems.clear();
        menuItems.add(new MenuItem2(context.getString(R.string.menu_share), R.drawable.ic_menu_share,
                R.drawable.ic_menu_share));
        menuItems.add(new MenuItem2(context.getString(R.string.menu_like), R.drawable.ic_like,
                R.drawable.ic_like_select));
        menuItems.add(new MenuItem2(context.getString(R.string.menu_later), R.drawable.ic_later_normal,
                R.drawable.ic_later_select));
        menuView.setMenuItemList(menuItems);
        for (MenuItem2 item : menuItems) {
            MenuItemListener listener = new MenuItemListener(this, item);
            item.getImageView().setOnClickListener(listener);
            item.getImageView().setOnTouchListener(listener);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setItemChecked(int index, boolean checked) {
        menuItems.get(index).setChecked(checked);
    }

    /**
     * Opens the menu at (offsetX, offsetY) inside center, e.g. the point of the long press on it.
     */
    public void show(View center, int offsetX, int offsetY) {
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        // Posted so the menu view is laid out and its place on screen is known.
        menuView.post(new ShowMenuRunnable(this, center, offsetX, offsetY));
    }

    /**
     * Items fly back (350 ms), then the popup goes away.
     */
    void close() {
        menuView.animateClose();
        menuView.postDelayed(new DismissMenuRunnable(this), 350);
    }

    void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
