/*
 * One call taking an id plus a comment id, with the outcome sent to the callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Reports a comment.
 */
public interface CommentReportModelApi {
    void report(int id, int commentId, Callback callback);
}
