/*
 * Receives a single Topic to display through showTopic.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Topic;

public interface TopicView extends BaseView{
    void showTopic(Topic topic);
}
