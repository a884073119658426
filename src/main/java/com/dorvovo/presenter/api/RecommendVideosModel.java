/*
 * Starts a background load of videos recommended for a given video, paging with the inherited skip
 * and limit.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.RecommendVideosModelApi;
import com.dorvovo.presenter.common.Callback;

public class RecommendVideosModel extends PagingBase implements RecommendVideosModelApi {

    @Override
    public void loadRecommendVideos(int videoId, Callback<List<Video>> callback) {
        // A negative skip ends paging: the callback gets an empty list and finish at once, with no
        // network call.
        if (this.skip < 0) {
            callback.onSuccess(new ArrayList<Video>());
            callback.onFinished();
            return;
        }

        x.task().start(new RecommendVideosTask(this, callback, videoId));
    }

}
