package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Likes and unlikes a video comment for a user.
 */
public interface CommentLikeApi {
    /**
     * Both calls take the same ids; unlike undoes like.
     */
    void like(int userId, int commentId, Callback callback);
    void unlike(int userId, int commentId, Callback callback);
}
