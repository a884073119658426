package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads report data. Note that type comes before id here.
 */
public interface CommentReportModelApi {

    void load(int type, int id, Callback callback);
}
