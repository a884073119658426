package com.dorvovo.presenter.presenter;

public interface GridView extends BasePresenter{

    void onCellChanged(int x, int y);
}
