package com.dorvovo.presenter.presenter;

public interface RankView extends BasePresenter{

    void onRankChanged(int rankState);
}
