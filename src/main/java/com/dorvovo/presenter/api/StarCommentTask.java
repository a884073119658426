/*
 * Background task for StarCommentModel that fetches a video's star comments and counts them into
 * the model's skip.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.VideoComment;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import java.util.List;

/**
 * Fetches a video's star comments and advances the model's skip count by the number
 * returned.
 */
class StarCommentTask extends CallbackTask<List<VideoComment>> {
    final StarCommentModel model;
    final Integer videoId;

    StarCommentTask(StarCommentModel model, Callback<List<VideoComment>> callback, Integer videoId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
    }

    @Override
    protected List<VideoComment> doBackground() throws Throwable {
        // Only videoId, null and false are sent; the model's cursor, limit and skip play no part
        // in the request.
        List<VideoComment> list = DefaultApi.getInstance().videoCommentsStarGet(
                videoId, null,false
        );
        // Example: skip 0 becomes 8 after an 8-item list and 16 after a second one.
        model.skip += list.size();
        return list;
    }

}
