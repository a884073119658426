/*
 * Starts a background task loading one page of a category's latest videos for the callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.Video;

import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.CategoryVideosModelApi;
import com.dorvovo.presenter.common.Callback;

public class CategoryVideosModel implements CategoryVideosModelApi {
    @Override
    public void loadCategoryVideos(int categoryId, int page, int pageSize, Callback<List<Video>> callback) {
        // The task constructor takes page size before page, hence the order here.
        x.task().start(new CategoryVideosTask(this, callback, categoryId, pageSize, page));
    }
}
