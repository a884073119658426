package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the topics, with paging kept through PagingContract.
 */
public interface TopicListRepo extends PagingContract {
    /**
     * page is passed here, though PagingContract is extended too.
     */
    void load(int page, Callback callback);
}
