package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads by id, with paging kept through PagingContract.
 */
public interface CountPagingSource extends PagingContract {
    void load(int id, Callback callback);
}
