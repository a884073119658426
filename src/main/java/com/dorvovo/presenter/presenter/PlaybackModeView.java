package com.dorvovo.presenter.presenter;

/**
 * Redeclares onPlaybackStateChanged only to document the state it receives.
 */
public interface PlaybackModeView extends PlaybackView {

    /**
     * @param state playback state
     */
    @Override
    public void onPlaybackStateChanged(int state);
}
