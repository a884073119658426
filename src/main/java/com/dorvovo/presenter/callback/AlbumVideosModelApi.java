package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Video;

import java.util.List;

/**
 * Loads one page of an album's videos.
 */
public interface AlbumVideosModelApi {
    /**
     * page and pageSize pick the slice the callback receives.
     */
    void loadAlbumVideos(int albumId, int page, int pageSize, Callback<List<Video>> callback);
}
