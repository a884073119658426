/*
 * Starts a VideoTask on the xUtils task manager to load one video, passing the caller's callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.VideoModelApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class VideoModel implements VideoModelApi {

    @Override
    public void loadVideo(int videoId, Callback callback) {
        x.task().start(new VideoTask(this, callback, videoId));
    }

}
