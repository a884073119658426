/*
 * Holds a user and video id and, run in the background, asks the API client to remove that video
 * from the user's recent videos, returning the delete response for the callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class DeleteRecentVideoTask extends CallbackTask<DeleteResponse> {
    final int userId;
    final int videoId;
    final RecentVideosModel2 owner;

    DeleteRecentVideoTask(RecentVideosModel2 owner, Callback<DeleteResponse> callback, int userId, int videoId) {
        super(callback);
        this.owner = owner;
        this.userId = userId;
        this.videoId = videoId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdRecentVideosVideoIdDelete(userId, videoId);
    }
}
