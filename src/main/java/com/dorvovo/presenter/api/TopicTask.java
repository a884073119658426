/*
 * Fetches one topic by id through DefaultApi and returns it. TopicLoader starts it.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Topic;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class TopicTask extends CallbackTask<Topic> {
    /**
     * Stored but not read by doBackground.
     */
    final TopicLoader loader;
    final int topicId;

    TopicTask(TopicLoader loader, Callback callback, int topicId) {
        super(callback);
        this.loader = loader;
        this.topicId = topicId;
    }

    @Override
    protected Topic doBackground() throws Throwable {
        // The other three arguments are fixed as null, null and true.
        return DefaultApi.getInstance()
                .topicsTopicIdGet(topicId, null, null, true);
    }
}
