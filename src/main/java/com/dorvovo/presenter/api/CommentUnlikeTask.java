/*
 * Removes a like by the given user from the given video comment through the generated DefaultApi
 * client. The DeleteResponse returned here is the task's result, and the callback is handed to the
 * CallbackTask base in the constructor.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class CommentUnlikeTask extends CallbackTask<DeleteResponse> {

    final CommentLikeModel model;
    final int userId;
    final int commentId;

    CommentUnlikeTask(CommentLikeModel model, Callback callback, int userId, int commentId) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance()
                .usersUserIdLikeVideoCommentsVideoCommentIdDelete(userId, commentId);
    }
}
