/*
 * Queues like and unlike requests: each method wraps user id, comment id and callback in a
 * LikeCommentTask or UnlikeCommentTask and starts it through x.task().
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.CommentLikeRepo;

import org.xutils.x;

public class CommentLikeRepoImpl implements CommentLikeRepo {

    @Override
    public void likeComment(int userId, int commentId, Callback callback) {
        x.task().start(new LikeCommentTask(this, callback, userId, commentId));
    }

    @Override
    public void unlikeComment(int userId, int commentId, Callback callback) {
        x.task().start(new UnlikeCommentTask(this, callback, userId, commentId));
    }
}
