package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter one no-argument method, onBalanceRefreshed.
 */
public interface UploadTokenPresenter extends BasePresenter{

    void onBalanceRefreshed();
}
