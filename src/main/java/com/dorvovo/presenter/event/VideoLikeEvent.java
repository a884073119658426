/*
 * Serializable event carrying a video id and its new liked state, both fixed at construction since
 * there are no setters.
 */
package com.dorvovo.presenter.event;

import java.io.Serializable;

/**
 * 视频like状态变更
 */
public class VideoLikeEvent implements Serializable {
    private boolean isVideoLike;
    private int videoId;

    public VideoLikeEvent(boolean isVideoLike, int videoId) {
        this.isVideoLike = isVideoLike;
        this.videoId = videoId;
    }

    public boolean isVideoLike() {
        return isVideoLike;
    }

    public int getVideoId() {
        return videoId;
    }
}
