/*
 * Background task that fetches one batch of comments for a video, optionally narrowed by a second
 * range and a user, and moves its CommonCommentModel's paging state forward. It reads the model's
 * cursor and limit for the request, then updates the model from the response's linker and adds the
 * batch size to skip.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ResponseWithLinker;
import io.swagger.client.model.VideoComment;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import java.util.List;

class CommonCommentTask extends CallbackTask<List<VideoComment>> {
    final CommonCommentModel model;
    final Integer videoId;
    final Integer startSecond;
    final Integer endSecond;
    final Integer userId;

    CommonCommentTask(CommonCommentModel model, Callback<List<VideoComment>> callback, Integer videoId, Integer startSecond, Integer endSecond,Integer userId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
        this.startSecond = startSecond;
        this.endSecond = endSecond;
        this.userId = userId;
    }

    @Override
    protected List<VideoComment> doBackground() throws Throwable {
        ResponseWithLinker<List<VideoComment>> res = DefaultApi.getInstance().videoCommentsGet(
                model.cursor <= 0 ? null : model.cursor, null, model.limit, null,
                false, videoId, startSecond, endSecond, userId);
        model.applyLinker(res);
        // Example: skip 20 and a batch of 10 leave skip at 30.
        model.skip += res.getResponse().size();
        return res.getResponse();
    }
}
