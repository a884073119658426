/*
 * Starts a CommentReportTask2 on the xUtils task manager to report one comment for one user, using
 * the caller's callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.CommentReportModelApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class CommentReportModel implements CommentReportModelApi {

    @Override
    public void report(int userId, int commentId, Callback callback) {
        x.task().start(new CommentReportTask2(this, callback, userId, commentId));
    }

}
