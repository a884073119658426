package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads by id, with paging state kept through PagingContract.
 */
public interface IdSource extends PagingContract {
    void load(
            int id,
            Callback callback
    );
}
