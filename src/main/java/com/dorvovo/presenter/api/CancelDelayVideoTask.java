package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

/**
 * Removes one video from a user's delayed list.
 */
class CancelDelayVideoTask extends CallbackTask<DeleteResponse> {
    final VideoDelayModel model;
    final int videoId;
    final int userId;

    /**
     * The constructor stores its first int as videoId and its second as userId.
     */
    CancelDelayVideoTask(VideoDelayModel model, Callback<DeleteResponse> callback, int videoId, int userId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
        this.userId = userId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        // Sends videoId first and userId second.
        return DefaultApi.getInstance().usersUserIdDelayVideosVideoIdDelete(videoId, userId);
    }

}
