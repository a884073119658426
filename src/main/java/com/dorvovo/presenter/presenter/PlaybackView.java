package com.dorvovo.presenter.presenter;

/**
 * Extends player paging with playback state and per-track buffering.
 */
public interface PlaybackView extends PlayerPresenter {

    /**
     * Playback state changed
     * @param state new state
     */
    void onPlaybackStateChanged(int state);

    /**
     * Get buffer info.
     * @param trackType media track type
     * @param bufferedPercent buffered percent to all of the buffer
     */
    void onBufferProgress(int trackType, int bufferedPercent);

    /**
     * Set current video index
     * @param pageIndex index of video
     */
    @Override
    void setPageIndex(int pageIndex);
}
