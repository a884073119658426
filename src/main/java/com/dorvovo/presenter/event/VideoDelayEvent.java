/*
 * Serializable event carrying a video id and whether that video is now delayed. The no-argument
 * constructor leaves it not delayed with id 0.
 */
package com.dorvovo.presenter.event;

import java.io.Serializable;

/**
 * 视频延迟状态变更
 */
public class VideoDelayEvent implements Serializable {
    private boolean isVideoDelay;
    private int videoId;

    public VideoDelayEvent(boolean isVideoDelay, int videoId) {
        this.isVideoDelay = isVideoDelay;
        this.videoId = videoId;
    }

    public VideoDelayEvent() {
    }

    public boolean isVideoDelay() {
        return isVideoDelay;
    }

    public int getVideoId() {
        return videoId;
    }
}
