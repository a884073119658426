/*
 * Adds to BasePresenter one no-argument method, onSearchCleared.
 */
package com.dorvovo.presenter.presenter;

public interface AccountPresenter extends BasePresenter {

    void onSearchCleared();
}
