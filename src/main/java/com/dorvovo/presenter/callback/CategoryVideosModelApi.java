package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Video;

import java.util.List;

/**
 * Loads one page of the latest videos of a category.
 */
public interface CategoryVideosModelApi {
    /**
     * page and pageSize pick which slice of videos arrives.
     */
    void loadCategoryVideos(int categoryId, int page, int pageSize, Callback<List<Video>> callback);
}
