/*
 * Deletes one video comment by id through DefaultApi. The DeleteResponse returned is the task's
 * result, and the callback is handed to the CallbackTask base in the constructor.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class VideoCommentDeleteTask extends CallbackTask<DeleteResponse> {

    final VideoCommentModel model;
    final int commentId;

    VideoCommentDeleteTask(VideoCommentModel model, Callback callback, int commentId) {
        super(callback);
        this.model = model;
        this.commentId = commentId;
    }

    @Override
    protected DeleteResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().videoCommentsVideoCommentIdDelete(commentId);
    }
}
