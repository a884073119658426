/*
 * Requests a topic's comment count narrowed by user, page number and page size, all fixed at
 * construction; doBackground returns the CountResponse as received.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CountResponse;

class FilteredTopicCountTask extends CallbackTask<CountResponse> {

    final CommentCountRepoImpl repo;
    final int topicId;
    final int userId;
    final int pageNum;
    final int pageSize;

    FilteredTopicCountTask(CommentCountRepoImpl repo, Callback callback, int topicId, int userId, int pageNum, int pageSize) {
        super(callback);
        this.repo = repo;
        this.topicId = topicId;
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    protected CountResponse doBackground() throws Throwable {
        // Same endpoint as TopicCountTask, but with every filter filled in instead of null.
        return DefaultApi.getInstance().topicCommentsCountGet(topicId, userId, pageNum, pageSize);
    }
}
