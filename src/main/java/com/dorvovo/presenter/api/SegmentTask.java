/*
 * Holds a video id and, in the background, fetches that video's segment message through the
 * generated API client for the callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.SegmentMsg;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class SegmentTask extends CallbackTask<SegmentMsg> {
    final int videoId;
    final SegmentModel owner;

    SegmentTask(SegmentModel owner, Callback<SegmentMsg> callback, int videoId) {
        super(callback);
        this.owner = owner;
        this.videoId = videoId;

    }

    @Override
    protected SegmentMsg doBackground() throws Throwable {
        return DefaultApi.getInstance().videoSegmentsGet(videoId);
    }
}
