/*
 * Fetches the limited comments of a topic, sending the topic id with a null second argument.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;

import java.util.List;

class LimitedCommentTask extends CallbackTask<List<TopicComment>> {

    final LimitedCommentRepoImpl repo;
    final Integer topicId;

    LimitedCommentTask(LimitedCommentRepoImpl repo, Callback callback, Integer topicId) {
        super(callback);
        this.repo = repo;
        this.topicId = topicId;
    }

    @Override
    protected List<TopicComment> doBackground() throws Throwable {
        List<TopicComment> comments = DefaultApi.getInstance().topicCommentsLimitedGet(topicId, null);
        // Grows the repository's skip by the number received before the list is returned, e.g.
        // skip 0 and 8 comments gives 8.
        repo.skip += comments.size();
        return comments;
    }
}
