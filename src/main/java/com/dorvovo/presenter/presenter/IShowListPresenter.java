package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter one method, onCategorySelected, taking a category id.
 */
public interface IShowListPresenter extends BasePresenter {

    void onCategorySelected(int categoryId);
}
