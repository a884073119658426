package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter one method, onTopicSelected, taking a topic id.
 */
public interface IFollowShowsPresenter extends BasePresenter{

    void onTopicSelected(int topicId);
}
