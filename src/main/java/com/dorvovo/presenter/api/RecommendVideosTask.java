/*
 * Loads one batch of videos recommended for a video in the background, reading skip and limit from
 * the owner model and writing the next paging state back from response headers.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

class RecommendVideosTask extends CallbackTask<List<Video>> {
    final RecommendVideosModel owner;
    final int videoId;

    RecommendVideosTask(RecommendVideosModel owner, Callback<List<Video>> callback, int videoId) {
        super(callback);
        this.owner = owner;
        this.videoId = videoId;

    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        List<Header> headerList = new ArrayList<Header>();

        // The "show,isLiked" field list and the null and true arguments are fixed; only videoId
        // and the model's skip and limit vary.
        List<Video> videos = DefaultApi.getInstance().videosVideoIdRecommendVideosGet(videoId, null, true, owner.skip, owner.limit, "show,isLiked", null, headerList);

        ResponseNext next = HeaderParser.parse(headerList);
        owner.applyNext(next);

        return videos;
    }
}
