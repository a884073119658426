package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a user's reply messages, with paging kept through PagingContract.
 */
public interface ReplyMessagesContract extends PagingContract {
    /**
     * The reply presenter calls setTimestamp(0) on this contract when its list restarts.
     */
    void fetchReplyMessages(int userId, Callback callback);
}
