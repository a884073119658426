/*
 * Starts a background task that reports one comment on behalf of a user and passes the caller's
 * callback to that task.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.CommentReportModelApi;
import com.dorvovo.presenter.common.Callback;

public class ReportCommentExecutor
        implements CommentReportModelApi {
    @Override
    public void report(int userId, int commentId, Callback callback) {
        x.task().start(new ReportCommentTask(this,callback,userId,commentId));
    }
}
