package com.dorvovo.presenter.presenter;

public interface ArticleView extends BasePresenter{

    void onRefreshed();
}
