package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Likes and unlikes a video for a user.
 */
public interface CommentVoteModelApi {
    void voteComment(int userId, int videoId, Callback callback);
    void cancelVoteComment(int userId, int videoId, Callback callback);
}
