/*
 * Loads one video comment by id through DefaultApi, passing null and false as the remaining
 * arguments. The comment is returned as the task's result, and the callback is held by the
 * CallbackTask base.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.VideoComment;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class VideoCommentGetTask extends CallbackTask<VideoComment> {

    final VideoCommentModel model;
    final int commentId;

    VideoCommentGetTask(VideoCommentModel model, Callback callback, int commentId) {
        super(callback);
        this.model = model;
        this.commentId = commentId;
    }

    @Override
    protected VideoComment doBackground() throws Throwable {
        return DefaultApi.getInstance()
                .videoCommentsVideoCommentIdGet(commentId, null, false);
    }
}
