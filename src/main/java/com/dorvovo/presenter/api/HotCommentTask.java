package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;

import java.util.List;

/**
 * Background task fetching hot topic comments.
 */
class HotCommentTask extends CallbackTask<List<TopicComment>> {

    final HotCommentRepoImpl repo;
    final Integer limit;

    HotCommentTask(HotCommentRepoImpl repo, Callback callback, Integer limit) {
        super(callback);
        this.repo = repo;
        this.limit = limit;
    }

    @Override
    protected List<TopicComment> doBackground() throws Throwable {
        // Sends limit with a null second argument and false.
        return DefaultApi.getInstance().topicCommentsHotGet(limit, null, false);
    }
}
