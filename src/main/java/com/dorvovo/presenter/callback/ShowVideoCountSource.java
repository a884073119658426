package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the video count of one show.
 */
public interface ShowVideoCountSource {
    void loadVideoCount(int showId, Callback callback);
}
