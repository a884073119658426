package com.dorvovo.presenter.presenter;

public interface ItemView extends BasePresenter{

    void onItemClicked(int itemId);
}
