/*
 * Turns comment get, delete and post requests into tasks started through the xUtils task
 * controller. Each task holds this model, the caller's callback and either the comment id or the
 * insert payload. The methods return nothing, so the outcome reaches the caller only through the
 * callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.VideoCommentInsert;

import org.xutils.x;

import com.dorvovo.presenter.callback.VideoCommentCallback;
import com.dorvovo.presenter.common.Callback;

public class VideoCommentModel implements VideoCommentCallback {

    @Override
    public void loadComment(int commentId, Callback callback) {
        x.task().start(new VideoCommentGetTask(this, callback, commentId));
    }

    @Override
    public void deleteComment(int commentId, Callback callback) {
        x.task().start(new VideoCommentDeleteTask(this, callback, commentId));
    }

    @Override
    public void postComment(VideoCommentInsert insert, Callback callback) {
        x.task().start(new VideoCommentPostTask(this, callback, insert));
    }
}
