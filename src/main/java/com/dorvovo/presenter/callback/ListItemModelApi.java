package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a user's watch-later list, with paging kept through PagingContract.
 */
public interface ListItemModelApi extends PagingContract {
    /**
     * Takes no page argument; the page comes from PagingContract.
     */
    void loadPage(int userId, Callback callback);
}
