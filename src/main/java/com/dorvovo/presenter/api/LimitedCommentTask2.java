/*
 * Background task for LimitedCommentModel that fetches a video's limited comments and counts them
 * into the model's skip.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.VideoComment;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import java.util.List;

/**
 * Fetches a video's limited comments and advances the model's skip count by the number
 * returned.
 */
class LimitedCommentTask2 extends CallbackTask<List<VideoComment>> {
    final LimitedCommentModel model;
    final Integer videoId;

    LimitedCommentTask2(LimitedCommentModel model, Callback<List<VideoComment>> callback, Integer videoId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
    }

    @Override
    protected List<VideoComment> doBackground() throws Throwable {
        // The request carries only videoId and null; the model's cursor, limit and skip are not
        // sent, so repeat calls for one video ask for the same thing.
        List<VideoComment> list = DefaultApi.getInstance().videoCommentsLimitedGet(videoId, null);
        // Example: skip 0 becomes 15 after a 15-item list and 30 after a second one.
        model.skip += list.size();
        return list;
    }
}
