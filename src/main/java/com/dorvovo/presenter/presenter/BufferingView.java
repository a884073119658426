package com.dorvovo.presenter.presenter;

/**
 * Here the state passed to onPlaybackStateChanged is the buffering state.
 */
public interface BufferingView extends PlaybackView {

    /**
     * @param state buffering state
     */
    @Override
    public void onPlaybackStateChanged(int state);
}
