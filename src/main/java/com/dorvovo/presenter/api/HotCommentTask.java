/*
 * Fetches the hot comments of one topic in doBackground through the shared DefaultApi instance and
 * returns the list unchanged; unlike LimitedCommentTask and PagedCommentTask it changes no counter
 * on the repository.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;

import java.util.List;

class HotCommentTask extends CallbackTask<List<TopicComment>> {

    final HotCommentRepoImpl repo;
    final Integer topicId;

    HotCommentTask(HotCommentRepoImpl repo, Callback callback, Integer topicId) {
        super(callback);
        this.repo = repo;
        this.topicId = topicId;
    }

    @Override
    protected List<TopicComment> doBackground() throws Throwable {
        // Sends topicId with a null second argument and false.
        return DefaultApi.getInstance().topicCommentsHotGet(topicId, null, false);
    }
}
