package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Video;

import java.util.List;

/**
 * Loads the videos of a showbox, with paging kept through PagingContract.
 */
public interface ShowboxVideosSource extends PagingContract {
    /**
     * No paging arguments; PagingContract holds the position between calls.
     */
    void loadVideos(int showboxId, Callback<List<Video>> callback);
}
