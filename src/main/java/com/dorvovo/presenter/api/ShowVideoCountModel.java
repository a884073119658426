/*
 * Starts a background task that fetches the video count of one show and reports it to the given
 * callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.ShowVideoCountSource;

import org.xutils.x;

public class ShowVideoCountModel implements ShowVideoCountSource{
    @Override
    public void loadVideoCount(final int showId, final Callback callback) {
        x.task().start(new ShowVideoCountTask(this, callback, showId));
    }
}
