/*
 * Holds a user id and video id and, in the background, posts a like of that video for that user
 * through the API client, returning the create response.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class LikeVideoTask extends CallbackTask<CreateResponse> {
    final int userId;
    final int videoId;
    final CommentVoteModel owner;

    LikeVideoTask(CommentVoteModel owner, Callback<CreateResponse> callback, int userId, int videoId) {
        super(callback);
        this.owner = owner;
        this.userId = userId;
        this.videoId = videoId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdLikeVideosVideoIdPost(userId, videoId);
    }
}
