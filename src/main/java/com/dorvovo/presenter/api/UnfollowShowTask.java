/*
 * Background task that deletes the follow of one show for one user, then reports the delete
 * response with the show id through the result callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

class UnfollowShowTask extends CallbackTask<DeleteResponse> {
    final FollowModel model;
    final int userId;
    final int showId;
    final ResultCallback<DeleteResponse, Integer> callback3;

    UnfollowShowTask(FollowModel model,
                     Callback<DeleteResponse> callback, int userId,
                     int showId, ResultCallback<DeleteResponse, Integer> callback3) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.showId = showId;
        this.callback3 = callback3;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdFollowShowsShowIdDelete(userId, showId);
    }

    /**
     * Overrides the base success delivery so the receiver gets showId, boxed to Integer, alongside
     * the response and can tell which show was unfollowed.
     */
    @Override
    protected void onSuccess(DeleteResponse response) {
        callback3.onResult(response, showId);
    }
}
