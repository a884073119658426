package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.VideoComment;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import java.util.List;

/**
 * Fetches limited comments up to endSecond and advances the model's skip count by the number
 * returned.
 */
class LimitedCommentTask2 extends CallbackTask<List<VideoComment>> {
    final LimitedCommentModel model;
    final Integer endSecond;

    LimitedCommentTask2(LimitedCommentModel model, Callback<List<VideoComment>> callback, Integer endSecond) {
        super(callback);
        this.model = model;
        this.endSecond = endSecond;
    }

    @Override
    protected List<VideoComment> doBackground() throws Throwable {
        // The second argument is passed as null.
        List<VideoComment> list = DefaultApi.getInstance().videoCommentsLimitedGet(endSecond, null);
        // Adds to skip, so two pages of 20 and 15 leave skip at 35.
        model.skip += list.size();
        return list;
    }
}
