package com.dorvovo.presenter.presenter;

public interface ResizeView extends BasePresenter{

    void onResized(int width, int height);
}
