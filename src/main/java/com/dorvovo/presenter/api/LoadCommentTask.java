/*
 * Fetches one topic comment by id for TopicCommentRepoImpl.loadComment: doBackground calls the
 * shared DefaultApi instance with the id, a null second argument and false, and returns the single
 * TopicComment.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.TopicComment;

class LoadCommentTask extends CallbackTask<TopicComment> {

    final TopicCommentRepoImpl repo;
    final int commentId;

    LoadCommentTask(TopicCommentRepoImpl repo, Callback callback, int commentId) {
        super(callback);
        this.repo = repo;
        this.commentId = commentId;
    }

    @Override
    protected TopicComment doBackground() throws Throwable {
        return DefaultApi.getInstance().topicCommentsTopicCommentIdGet(commentId, null, false);
    }
}
