package com.dorvovo.presenter.presenter;

public interface SearchView extends BasePresenter {

    void onSearchCleared();
}
