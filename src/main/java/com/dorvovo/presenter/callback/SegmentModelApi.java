package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.SegmentMsg;

/**
 * Loads the segments of a video.
 */
public interface SegmentModelApi {
    /**
     * All segments arrive in one SegmentMsg, not as a list.
     */
    void loadSegments(int videoId, Callback<SegmentMsg> callback);
}
