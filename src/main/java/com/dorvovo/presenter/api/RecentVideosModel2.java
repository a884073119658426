/*
 * Starts background tasks against a user's recent videos: one removes a single video, the other
 * clears the list; each result goes to the given callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.DeleteResponse;

import org.xutils.x;

import com.dorvovo.presenter.callback.RecentVideosModel2Api;
import com.dorvovo.presenter.common.Callback;

public class RecentVideosModel2 implements RecentVideosModel2Api {

    @Override
    public void deleteRecentVideo(int userId, int videoId, Callback<DeleteResponse> callback) {
        x.task().start(new DeleteRecentVideoTask(this, callback, userId, videoId));
    }

    @Override
    public void clearRecent(int userId, Callback<DeleteResponse> callback) {
        x.task().start(new ClearRecentTask(this, callback, userId));
    }
}
