package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter one no-argument method, onReload.
 */
public interface IAdsPresenter extends BasePresenter {

    void onReload();
}
