/*
 * Receives Topic lists through showTopics for a first load and appendTopics afterwards.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Topic;

import java.util.List;

public interface TopicListView extends BaseView{
    void showTopics(List<Topic> topics);
    void appendTopics(List<Topic> topics);
}
