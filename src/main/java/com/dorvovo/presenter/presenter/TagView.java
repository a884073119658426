package com.dorvovo.presenter.presenter;

public interface TagView extends BasePresenter{

    void onTagAdded(int videoId);

	void onTagRemoved(int videoId);
}
