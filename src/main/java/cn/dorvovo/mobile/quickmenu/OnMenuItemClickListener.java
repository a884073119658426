package cn.dorvovo.mobile.quickmenu;

/**
 * Told which item of the quick menu was tapped; the menu closes afterwards.
 */
public interface OnMenuItemClickListener {

    void onMenuItemClick(MenuItem2 item);

}
