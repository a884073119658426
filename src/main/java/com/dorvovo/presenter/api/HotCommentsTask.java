/*
 * Fetches a video's hot comments through DefaultApi and adds the number received to the model's
 * skip. For example, 10 comments move skip from 0 to 10, and a second page of 10 moves it to 20.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.VideoComment;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class HotCommentsTask extends CallbackTask<List<VideoComment>> {

    final HotCommentsModel model;
    final Integer videoId;

    HotCommentsTask(HotCommentsModel model, Callback callback, Integer videoId) {
        super(callback);
        this.model = model;
        this.videoId = videoId;
    }

    @Override
    protected List<VideoComment> doBackground() throws Throwable {
        List<VideoComment> data = DefaultApi.getInstance().videoCommentsHotGet(videoId, null, false);
        model.skip += data.size();
        return data;
    }
}
