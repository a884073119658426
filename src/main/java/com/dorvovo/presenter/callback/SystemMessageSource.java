package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a user's system messages, with paging through PagingContract.
 */
public interface SystemMessageSource extends PagingContract {
    void fetchMessages(int userId, Callback callback);
}
