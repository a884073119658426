package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

/**
 * Adds one video to a user's delayed list.
 */
class DelayVideoTask extends CallbackTask<CreateResponse> {
    final VideoDelayModel model;
    final int videoId;
    final int userId;

    /**
     * The constructor stores its first int as videoId and its second as userId.
     */
    DelayVideoTask(VideoDelayModel model, Callback<CreateResponse> callback, int videoId, int userId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
        this.userId = userId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        // Sends videoId first and userId second.
        return DefaultApi.getInstance().usersUserIdDelayVideosVideoIdPost(videoId, userId);
    }

}
