package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Adds filtered forms to the id-only load it inherits; each shorter form leaves the later filters
 * null.
 */
public interface TopicCommentPagedRepo extends TopicCommentListRepo {
    void loadComments(Integer topicId, Integer commentId, Callback callback);
    void loadComments(Integer topicId, Integer commentId, Integer userId, Callback callback);
    void loadComments(Integer topicId, Integer commentId, Integer userId, Integer rawVideoId, Callback callback);
}
