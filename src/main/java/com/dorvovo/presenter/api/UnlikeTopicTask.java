/*
 * Removes a user's like of a topic through a DELETE call on DefaultApi and returns the
 * DeleteResponse. TopicLikeExecutor.unlike starts it.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class UnlikeTopicTask extends CallbackTask<DeleteResponse> {
    /**
     * Stored but not read by doBackground.
     */
    final TopicLikeExecutor executor;
    final int userId;
    final int topicId;

    UnlikeTopicTask(TopicLikeExecutor executor, Callback callback, int userId, int topicId) {
        super(callback);
        this.executor = executor;
        this.userId = userId;
        this.topicId = topicId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
       return DefaultApi
                .getInstance().usersUserIdLikeTopicsTopicIdDelete(userId,topicId);
    }
}
