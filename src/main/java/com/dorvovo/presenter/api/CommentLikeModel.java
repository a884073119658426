/*
 * Turns like and unlike requests into tasks. Each call builds a CommentLikeTask or
 * CommentUnlikeTask that carries this model, the caller's callback, the user id and the comment
 * id, and starts it through the xUtils task controller.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.CommentLikeApi;
import com.dorvovo.presenter.common.Callback;

public class CommentLikeModel implements CommentLikeApi {

    /**
     * @see CommentLikeApi#like(int, int, Callback)
     */
    @Override
    public void like(int userId, int commentId, Callback callback) {
        CommentLikeTask task =
                new CommentLikeTask(this, callback, userId, commentId);
        x.task().start(task);
    }

    /**
     * @see CommentLikeApi#unlike(int, int, Callback)
     */
    @Override
    public void unlike(int userId, int commentId, Callback callback) {
        CommentUnlikeTask task =
                new CommentUnlikeTask(this, callback, userId, commentId);
        x.task().start(task);
    }
}
