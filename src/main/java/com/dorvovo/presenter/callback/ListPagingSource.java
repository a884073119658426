package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a list by id, with paging kept through PagingContract.
 */
public interface ListPagingSource extends PagingContract {

    void load(int id, Callback callback);
}
