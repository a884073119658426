package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the index page of a user, with paging kept through PagingContract.
 */
public interface IndexPageModel extends PagingContract {
    void loadIndexPage(int userId, Callback callback);
}
