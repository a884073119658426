/*
 * Starts one of three tasks on the xUtils task manager: removing a user's delayed videos, delaying
 * one video, or cancelling one video's delay. Each task receives this model, the ids and the
 * caller's callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.VideoDelayModelApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class VideoDelayModel implements VideoDelayModelApi {

    @Override
    public void removeDelayVideo(int userId, Callback callback) {
        x.task().start(new RemoveDelayVideoTask(this, callback, userId));
    }

    @Override
    public void delayVideo(int userId, int videoId, Callback callback) {
        x.task().start(new DelayVideoTask(this, callback, userId, videoId));
    }

    @Override
    public void cancelDelayVideo(int userId, int videoId, Callback callback) {
        x.task().start(new CancelDelayVideoTask(this, callback, userId, videoId));
    }

}
