/*
 * Starts LikeVideoTask to vote and UnlikeVideoTask to cancel a vote on the xUtils task manager,
 * passing the same user and id arguments and the caller's callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.CommentVoteModelApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class CommentVoteModel implements CommentVoteModelApi {

    @Override
    public void voteComment(int userId, int videoId, Callback callback) {
        x.task().start(new LikeVideoTask(this, callback, userId, videoId));
    }

    @Override
    public void cancelVoteComment(int userId, int videoId, Callback callback) {
        x.task().start(new UnlikeVideoTask(this, callback, userId, videoId));
    }

}
