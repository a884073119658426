/*
 * Adds to BasePresenter one method, onCellChanged, taking x and y.
 */
package com.dorvovo.presenter.presenter;

public interface AlbumPresenter extends BasePresenter{

    void onCellChanged(int x, int y);
}
