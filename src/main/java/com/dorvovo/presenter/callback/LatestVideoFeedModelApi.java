package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.ListItem;

import java.util.List;

/**
 * Loads the latest videos page by page. reset clears the paging state.
 */
public interface LatestVideoFeedModelApi {
    /**
     * The caller gives pageSize and timestamp on every load; reset restarts paging.
     */
    void loadVideos(int pageSize, long timestamp, Callback<List<ListItem>> callback);
    void reset();
}
