/*
 * Starts a background fetch of one page of the shows a user follows, chosen by offset and limit,
 * through x.task().start.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.FollowShowsRepo;
import com.dorvovo.presenter.common.Callback;

public class FollowShowsLoader
        implements FollowShowsRepo {
    @Override
    public void load(int userId, int offset, int limit, Callback callback) {
        x.task().start(new FollowShowsTask(this, callback, userId, offset, limit));
    }
}
