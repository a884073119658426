/*
 * Creates a video comment from the given VideoCommentInsert through DefaultApi. The CreateResponse
 * returned is the task's result, and the callback is handed to the CallbackTask base in the
 * constructor.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.VideoCommentInsert;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class VideoCommentPostTask extends CallbackTask<CreateResponse> {

    final VideoCommentModel model;
    final VideoCommentInsert insert;

    VideoCommentPostTask(VideoCommentModel model, Callback callback, VideoCommentInsert insert) {
        super(callback);
        this.model = model;
        this.insert = insert;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().videoCommentsPost(insert);
    }
}
