/*
 * Background task for CommentReportModel that wraps the report-comment POST; the callback goes to
 * the CallbackTask base class.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

/**
 * Posts one user's report of one video comment and returns the server's create response.
 */
class CommentReportTask2 extends CallbackTask<CreateResponse> {
    final CommentReportModel model;
    final int userId;
    final int commentId;

    CommentReportTask2(CommentReportModel model, Callback<CreateResponse> callback, int userId, int commentId) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        // Exceptions from the call propagate out of doBackground unhandled.
        return DefaultApi.getInstance().usersUserIdReportVideoCommentsVideoCommentIdPost(userId, commentId);
    }
}
