package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Likes and unlikes a topic for a user.
 */
public interface TopicLikeRepo {
    /**
     * Same shape as CommentLikeApi, but keyed by topic id.
     */
    void like(int userId, int topicId, Callback callback);
    void unlike(int userId, int topicId, Callback callback);
}
