package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a user's like messages, with paging kept through PagingContract.
 */
public interface LikeMessagesContract extends PagingContract {
    /**
     * Takes no page argument; the page comes from PagingContract.
     */
    void fetchLikeMessages(int userId, Callback callback);
}
