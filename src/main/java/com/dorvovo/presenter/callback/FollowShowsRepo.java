package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the shows a user follows, limit entries from offset.
 */
public interface FollowShowsRepo {
    /**
     * offset is an entry count, not a page number.
     */
    void load(int userId, int offset, int limit, Callback callback);
}
