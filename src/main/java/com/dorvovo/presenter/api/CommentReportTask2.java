package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

/**
 * Posts a report for one comment on one video and returns the server's create response.
 */
class CommentReportTask2 extends CallbackTask<CreateResponse> {
    final CommentReportModel model;
    final int videoId;
    final int commentId;

    CommentReportTask2(CommentReportModel model, Callback<CreateResponse> callback, int videoId, int commentId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
        this.commentId = commentId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        // Passes videoId in the first slot and commentId in the second.
        return DefaultApi.getInstance().usersUserIdReportVideoCommentsVideoCommentIdPost(videoId, commentId);
    }
}
