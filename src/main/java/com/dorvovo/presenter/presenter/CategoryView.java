package com.dorvovo.presenter.presenter;

public interface CategoryView extends BasePresenter {

    void onCategorySelected(int categoryId);
}
