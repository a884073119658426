/*
 * Requests the comment count of a whole topic: doBackground calls the same count endpoint as
 * FilteredTopicCountTask but sends null for user, page number and page size, and returns the
 * CountResponse.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CountResponse;

class TopicCountTask extends CallbackTask<CountResponse> {

    final CommentCountRepoImpl repo;
    final int topicId;

    TopicCountTask(CommentCountRepoImpl repo, Callback callback, int topicId) {
        super(callback);
        this.repo = repo;
        this.topicId = topicId;
    }

    @Override
    protected CountResponse doBackground() throws Throwable {
        return DefaultApi.getInstance()
                .topicCommentsCountGet(topicId, null, null, null);
    }
}
