/*
 * Adds to BasePresenter one method, onItemClicked, taking an item id.
 */
package com.dorvovo.presenter.presenter;

public interface AlbumListPresenter extends BasePresenter{

    void onItemClicked(int itemId);
}
