/*
 * Starts follow and unfollow requests for a user and a show as xUtils background tasks. The given
 * result callback is passed twice: once as the base task callback and once as the result callback
 * that receives the show id.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.ResultCallback;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

import org.xutils.x;

public class FollowModel implements com.dorvovo.presenter.callback.FollowSource {

    public FollowModel() {
    }

    @Override
    public void followShow(int userId, int showId, ResultCallback<CreateResponse, Integer> callback2) {
        x.task().start(new FollowShowTask(this, callback2, userId, showId, callback2));
    }

    @Override
    public void unfollowShow(int userId, int showId, ResultCallback<DeleteResponse, Integer> callback3) {
        x.task().start(new UnfollowShowTask(this, callback3, userId, showId, callback3));
    }
}
