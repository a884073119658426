/*
 * Presenter interface told the user id of a selected menu item.
 */
package com.dorvovo.presenter.presenter;

public interface MenuView extends BasePresenter{

    void onMenuItemSelected(int userId);
}
