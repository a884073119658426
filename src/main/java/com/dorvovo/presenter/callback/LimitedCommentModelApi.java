/*
 * Loads comments by one id, carrying paging state from PagingContract.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

public interface LimitedCommentModelApi extends PagingContract {
    void loadLimited(Integer id, Callback callback);
}
