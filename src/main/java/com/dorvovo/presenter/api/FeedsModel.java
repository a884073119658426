/*
 * Pages through a user's video feed, using the cursor inherited from PagingBase. A negative cursor
 * short-circuits the load: the callback gets an empty list and then onFinished, and no request is
 * made. Otherwise a FeedsTask is started with the requested count. refresh resets the position
 * through setTimestamp(0).
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.VideoFeedModelApi;
import com.dorvovo.presenter.common.Callback;

public class FeedsModel extends PagingBase implements VideoFeedModelApi {

    /**
     * @see VideoFeedModelApi#loadVideos(int, int, Callback)
     */
    @Override
    public void loadVideos(int userId, int count, Callback callback) {
        if (cursor < 0) {
            List<Video> data = new ArrayList<>();
            callback.onSuccess(data);
            callback.onFinished();
        } else {
            FeedsTask task =
                    new FeedsTask(this, callback, userId, count);
            x.task().start(task);
        }
    }

    /**
     * @see VideoFeedModelApi#refresh()
     */
    @Override
    public void refresh() {
        setTimestamp(0);
    }
}
