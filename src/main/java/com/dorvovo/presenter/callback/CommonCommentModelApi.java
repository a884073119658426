package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Adds page, range and filtered forms to the id-only comment load it inherits.
 */
public interface CommonCommentModelApi extends LimitedCommentModelApi {
    void loadCommonByPage(Integer videoId, Integer page, Callback callback);
    void loadCommonByRange(Integer videoId, Integer startSecond, Integer endSecond, Callback callback);
    void loadCommonFiltered(Integer videoId, Integer startSecond, Integer endSecond, Integer userId, Callback callback);
}
