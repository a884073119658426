/*
 * Background task for VideoModel that fetches one video by id and returns the Video; the callback
 * goes to the CallbackTask base class.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class VideoTask extends CallbackTask<Video> {
    final VideoModel model;
    final int videoId;

    VideoTask(VideoModel model, Callback<Video> callback, int videoId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
    }

    @Override
    protected Video doBackground() throws Throwable {
        // The second argument is a fixed comma-separated list of three names, sent as written.
        return DefaultApi.getInstance().videosVideoIdGet(videoId, "show,isLiked,isDelayed", null, null, true);
    }

}
