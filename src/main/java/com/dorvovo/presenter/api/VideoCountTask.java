/*
 * Requests a video's comment count through DefaultApi with null for start, end and type, the
 * unfiltered form of VideoCountFilterTask's call. The CountResponse is returned as the task's
 * result.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CountResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class VideoCountTask extends CallbackTask<CountResponse> {

    final int videoId;
    final VideoCountModel model;

    VideoCountTask(VideoCountModel model, Callback callback, int videoId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
    }

    @Override
    protected CountResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().videoCommentsCountGet(videoId, null, null, null);
    }
}
