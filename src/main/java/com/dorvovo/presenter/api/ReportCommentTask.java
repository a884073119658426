/*
 * Posts a report of a topic comment for a user through DefaultApi and returns the CreateResponse.
 * ReportCommentExecutor creates it with the ids to send.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class ReportCommentTask extends CallbackTask<CreateResponse> {
    /**
     * Stored for the task but not used by doBackground.
     */
    final ReportCommentExecutor owner;
    final int userId;
    final int commentId;

    ReportCommentTask(ReportCommentExecutor owner, Callback callback, int userId, int commentId) {
        super(callback);
        this.owner = owner;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance()
                .usersUserIdReportTopicCommentsTopicCommentIdPost(userId, commentId);
    }
}
