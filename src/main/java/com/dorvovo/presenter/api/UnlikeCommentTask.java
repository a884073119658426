/*
 * Removes one user's like from one comment: doBackground sends user id and comment id to the
 * shared DefaultApi instance and returns the DeleteResponse, which UnlikeCallback passes to the
 * view with the comment id.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

class UnlikeCommentTask extends CallbackTask<DeleteResponse> {

    final CommentLikeRepoImpl repo;
    final int userId;
    final int commentId;

    UnlikeCommentTask(CommentLikeRepoImpl repo, Callback callback, int userId, int commentId) {
        super(callback);
        this.repo = repo;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdLikeTopicCommentsTopicCommentIdDelete(userId,commentId);
    }
}
