package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the given page, with paging kept through PagingContract.
 */
public interface IndexPageModel extends PagingContract {

    void load(int paper, Callback callback);
}
