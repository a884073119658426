/*
 * Background task that fetches one user's FeedLastInfo through the generated API client, with the
 * callback handed on to CallbackTask.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.FeedLastInfo;

class FeedLastInfoTask extends CallbackTask<FeedLastInfo> {

    final FeedLastInfoLoader loader;
    final int userId;

    FeedLastInfoTask(FeedLastInfoLoader loader, Callback callback, int userId) {
        super(callback);
        this.loader = loader;
        this.userId = userId;
    }

    @Override
    protected FeedLastInfo doBackground() throws Throwable {
        // Blocking request made with the user id fixed at construction. A Throwable raised here is
        // not caught in doBackground.
        return DefaultApi.getInstance().usersUserIdFeedsLastInfoGet(this.userId);
    }
}
