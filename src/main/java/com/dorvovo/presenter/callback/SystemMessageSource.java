package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads system messages by message id, with paging through PagingContract.
 */
public interface SystemMessageSource  extends PagingContract{

    void load(int messageID, Callback onLoadFinish);
}
