package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.DeleteResponse;

/**
 * Removes one video, or all videos, from a user's recent videos.
 */
public interface RecentVideosModel2Api {
    /**
     * One video removed here; clearRecent removes all, both answering with DeleteResponse.
     */
    void deleteRecentVideo(int userId, int videoId, Callback<DeleteResponse> callback);
    void clearRecent(int userId, Callback<DeleteResponse> callback);
}
