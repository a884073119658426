package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Video;

import java.util.List;

/**
 * Loads the videos recommended for a video, with paging kept through PagingContract.
 */
public interface RecommendVideosModelApi extends PagingContract {
    /**
     * videoId is the video recommendations are for, not a result.
     */
    void loadRecommendVideos(int videoId, Callback<List<Video>> callback);
}
