/*
 * Loads the comments of a topic by id, keeping paging state.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

public interface TopicCommentListRepo extends PagingContract {
    void loadTopicComments(Integer id, Callback callback);
}
