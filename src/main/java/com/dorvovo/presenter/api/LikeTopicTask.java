/*
 * Sends a user's like of a topic to DefaultApi as a POST and returns its CreateResponse.
 * TopicLikeExecutor.like starts it.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class LikeTopicTask extends CallbackTask<CreateResponse> {
    /**
     * Stored but not read in doBackground.
     */
    final TopicLikeExecutor executor;
    final int userId;
    final int topicId;

    LikeTopicTask(TopicLikeExecutor executor, Callback callback, int userId, int topicId) {
        super(callback);
        this.executor = executor;
        this.userId = userId;
        this.topicId = topicId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
       return DefaultApi
                .getInstance().usersUserIdLikeTopicsTopicIdPost(userId,topicId);
    }
}
