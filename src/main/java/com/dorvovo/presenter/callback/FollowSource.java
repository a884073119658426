/*
 * Contract for following and unfollowing a show. Each call answers through a ResultCallback:
 * CreateResponse when following, DeleteResponse when unfollowing, with Integer as the second type.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.ResultCallback;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

/**
 * Follows and unfollows a show for a user.
 */
public interface FollowSource {
    void followShow(int userId, int showId, ResultCallback<CreateResponse, Integer> callback);
    void unfollowShow(int userId, int showId, ResultCallback<DeleteResponse, Integer> callback);
}
