/*
 * Posts a like by the given user on the given video comment through the generated DefaultApi
 * client. The CreateResponse returned here is the task's result, and the callback is handed to the
 * CallbackTask base in the constructor.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class CommentLikeTask extends CallbackTask<CreateResponse> {

    final CommentLikeModel model;
    final int userId;
    final int commentId;

    CommentLikeTask(CommentLikeModel model, Callback callback, int userId, int commentId) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance()
                .usersUserIdLikeVideoCommentsVideoCommentIdPost(userId, commentId);
    }
}
