package com.dorvovo.presenter.presenter;

public interface WalletView extends BasePresenter{

    void onBalanceRefreshed();
}
