package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a user's recent videos, with paging kept through PagingContract.
 */
public interface RecentVideosModelApi extends PagingContract {
    /**
     * Takes no page argument; the page comes from PagingContract.
     */
    void loadVideos(int userId, Callback callback);
}
