package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Reports the comment id with a report type.
 */
public interface CommentReportApi {
    void report(int id, int type, Callback callback);
}
