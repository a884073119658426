package com.dorvovo.presenter.presenter;

public interface TopicView extends BasePresenter{

    void onTopicSelected(int topicId);
}
