package com.dorvovo.presenter.presenter;

/**
 * Adds to PlayerPresenter one method, onQualityChanged, taking an int.
 */
public interface TopicListBasePresenter extends PlayerPresenter{

    void onQualityChanged(int quality);
}
