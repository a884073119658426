/*
 * Background task that posts a follow of one show for one user, then reports the response together
 * with the show id through the result callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

class FollowShowTask extends CallbackTask<CreateResponse> {
    final FollowModel model;
    /**
     * The ids are fixed at construction, so each task performs exactly one follow request.
     */
    final int userId;
    final int showId;
    final ResultCallback<CreateResponse, Integer> callback2;

    FollowShowTask(FollowModel model,
                   Callback<CreateResponse> callback, int userId,
                   int showId, ResultCallback<CreateResponse, Integer> callback2) {
        super(callback);
        this.model = model;
        this.userId = userId;
        this.showId = showId;
        this.callback2 = callback2;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().usersUserIdFollowShowsShowIdPost(userId, showId, null, null);
    }

    /**
     * Replaces the base success delivery. The response goes to callback2 with showId boxed to
     * Integer, so the receiver can tell which show it belongs to even when several requests are in
     * flight.
     */
    @Override
    protected void onSuccess(CreateResponse response) {
        callback2.onResult(response, showId);
    }
}
