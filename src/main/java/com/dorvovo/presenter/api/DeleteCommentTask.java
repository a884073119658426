/*
 * Deletes one topic comment by id: doBackground calls the shared DefaultApi instance and returns
 * its DeleteResponse, and the callback given to the constructor goes to the CallbackTask base.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

class DeleteCommentTask extends CallbackTask<DeleteResponse> {

    final TopicCommentRepoImpl repo;
    final int commentId;

    DeleteCommentTask(TopicCommentRepoImpl repo, Callback callback, int commentId) {
        super(callback);
        this.repo = repo;
        this.commentId = commentId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().topicCommentsTopicCommentIdDelete(commentId);
    }
}
