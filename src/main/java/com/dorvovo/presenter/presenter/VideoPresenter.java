/*
 * Adds to BasePresenter one method, onFeedChanged, taking an int state.
 */
package com.dorvovo.presenter.presenter;

public interface VideoPresenter extends BasePresenter{

    void onFeedChanged(int feedState);
}
