package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a user's recommendations: the whole flow (deprecated), the next page, or the latest items.
 */
public interface RecommendSource extends PagingContract {
    @Deprecated
    void fetchRecommend(int userId, Callback callback);
    void fetchRecommendPage(int userId, Callback callback);
    void fetchRecommendLatest(int userId, Callback callback);
}
