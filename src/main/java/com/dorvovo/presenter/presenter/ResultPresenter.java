package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter two methods, each taking a video id.
 */
public interface ResultPresenter extends BasePresenter{

    void onTagAdded(int videoId);

	void onTagRemoved(int videoId);
}
