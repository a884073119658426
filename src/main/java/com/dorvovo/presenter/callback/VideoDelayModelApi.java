package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * A user's watch-later list: clear it, add a video, remove a video.
 */
public interface VideoDelayModelApi {
    void removeDelayVideo(int userId, Callback callback);
    void delayVideo(int userId, int videoId, Callback callback);
    void cancelDelayVideo(int userId, int videoId, Callback callback);
}
