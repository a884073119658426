package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads the video count for one show.
 */
public interface ShowVideoCountSource {

    void load(int showId, Callback callback);
}
