/*
 * Carries a user id and, in the background, asks the generated API client to delete that user's
 * recent videos, returning the server's delete response.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class ClearRecentTask extends CallbackTask<DeleteResponse> {
    final int userId;
    final RecentVideosModel2 owner;

    ClearRecentTask(RecentVideosModel2 owner, Callback<DeleteResponse> callback, int userId) {
        super(callback);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdRecentVideosDelete(userId);
    }
}
