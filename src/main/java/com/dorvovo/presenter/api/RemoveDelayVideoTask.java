/*
 * Background task that sends the delete for a user's delayed videos, taking no video id, and
 * returns the server's DeleteResponse; the callback goes to the CallbackTask base class.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class RemoveDelayVideoTask extends CallbackTask<DeleteResponse> {
    final VideoDelayModel model;
    final int userId;

    RemoveDelayVideoTask(VideoDelayModel model, Callback<DeleteResponse> callback, int userId) {
        super(callback);
        this.model = model;
        this.userId = userId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdDelayVideosDelete(userId);
    }

}
