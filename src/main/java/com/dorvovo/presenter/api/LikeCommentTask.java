/*
 * Posts a like from one user on one comment: doBackground sends user id and comment id to the
 * shared DefaultApi instance and returns the CreateResponse, which LikeCallback hands to the view
 * with the comment id.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

class LikeCommentTask extends CallbackTask<CreateResponse> {

    final CommentLikeRepoImpl repo;
    final int userId;
    final int commentId;

    LikeCommentTask(CommentLikeRepoImpl repo, Callback callback, int userId, int commentId) {
        super(callback);
        this.repo = repo;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdLikeTopicCommentsTopicCommentIdPost(userId, commentId);
    }
}
