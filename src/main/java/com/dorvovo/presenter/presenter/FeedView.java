package com.dorvovo.presenter.presenter;

public interface FeedView extends BasePresenter{

    void onFeedChanged(int feedState);
}
