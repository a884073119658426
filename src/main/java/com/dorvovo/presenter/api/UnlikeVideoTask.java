/*
 * Holds a user and video id and, in the background, deletes that user's like on that video through
 * the API client, returning the delete response.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class UnlikeVideoTask extends CallbackTask<DeleteResponse> {
    final int userId;
    final int videoId;
    final CommentVoteModel owner;

    UnlikeVideoTask(CommentVoteModel owner, Callback<DeleteResponse> callback, int userId, int videoId) {
        super(callback);
        this.owner = owner;
        this.userId = userId;
        this.videoId = videoId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdLikeVideosVideoIdDelete(userId, videoId);
    }
}
