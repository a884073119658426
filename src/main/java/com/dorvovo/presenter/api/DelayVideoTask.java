/*
 * Background task that sends the POST creating a delay on one user's video and returns the
 * server's CreateResponse; the callback is handed to the CallbackTask base class.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class DelayVideoTask extends CallbackTask<CreateResponse> {
    final VideoDelayModel model;
    final int userId;
    final int videoId;

    DelayVideoTask(VideoDelayModel model, Callback<CreateResponse> callback, int userId, int videoId) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.videoId = videoId;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdDelayVideosVideoIdPost(userId, videoId);
    }

}
