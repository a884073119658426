/*
 * Background task that sends a delete request for one user's delay on one video and returns the
 * server's DeleteResponse; the callback is handed to the CallbackTask base class.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class CancelDelayVideoTask extends CallbackTask<DeleteResponse> {
    final VideoDelayModel model;
    final int userId;
    final int videoId;

    CancelDelayVideoTask(VideoDelayModel model, Callback<DeleteResponse> callback, int userId, int videoId) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.videoId = videoId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        // Any exception from the call leaves doBackground unhandled, since the method is declared
        // to throw Throwable.
        return DefaultApi.getInstance().usersUserIdDelayVideosVideoIdDelete(userId, videoId);
    }

}
