/*
 * Adds to BasePresenter one method, onResized, taking width and height.
 */
package com.dorvovo.presenter.presenter;

public interface CreateCountPresenter extends BasePresenter{

    void onResized(int width, int height);
}
