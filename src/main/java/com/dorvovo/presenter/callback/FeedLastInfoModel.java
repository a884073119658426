package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the latest feed info for a user.
 */
public interface FeedLastInfoModel {
    void loadFeedLastInfo(int userId, Callback callback);
}
