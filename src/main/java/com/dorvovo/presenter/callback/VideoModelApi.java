/*
 * Takes a video id and hands the loaded result to the callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one video.
 */
public interface VideoModelApi {
    void loadVideo(int videoId, Callback callback);
}
