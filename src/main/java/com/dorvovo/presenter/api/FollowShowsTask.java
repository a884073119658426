/*
 * Runs inside the task that FollowShowsLoader starts and returns one page of a user's followed
 * shows from DefaultApi.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class FollowShowsTask extends CallbackTask<List<Show>> {
    final FollowShowsLoader loader;
    final int userId;
    final int offset;
    final int limit;

    FollowShowsTask(FollowShowsLoader loader, Callback callback, int userId, int offset, int limit) {
        super(callback);
        this.loader = loader;
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    protected List<Show> doBackground() throws Throwable {
        // The offset and limit are the last two arguments. The loader field is stored but not read
        // here.
        return DefaultApi.getInstance()
                .usersUserIdFollowShowsGet(userId, true, null, null,
                offset, limit);
    }
}
