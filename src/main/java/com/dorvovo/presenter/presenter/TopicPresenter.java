package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter one method, onRankChanged, taking an int state.
 */
public interface TopicPresenter extends BasePresenter{

    void onRankChanged(int rankState);
}
