/*
 * Asks DefaultApi for a video's comment count filtered by start, end and type, all passed through
 * unchanged, and returns the CountResponse as the task's result. It is the filtered counterpart of
 * VideoCountTask, which sends null for all three values.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CountResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class VideoCountFilterTask extends CallbackTask<CountResponse> {

    final int videoId;
    final int start;
    final int end;
    final int type;
    final VideoCountModel model;

    VideoCountFilterTask(VideoCountModel model, Callback callback, int videoId, int start, int end, int type) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
        this.start = start;
        this.end = end;
        this.type = type;
    }

    @Override
    protected CountResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().videoCommentsCountGet(videoId, start, end, type);
    }
}
