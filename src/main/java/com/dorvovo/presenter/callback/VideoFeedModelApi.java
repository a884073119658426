package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads a video list count entries at a time. refresh clears the paging state so the next load starts at the first page.
 */
public interface VideoFeedModelApi {
    /**
     * count is entries per load; call refresh to restart at the first page.
     */
    void loadVideos(int userId, int count, Callback callback);
    void refresh();
}
