/*
 * Fetches one user's recommend-tag status through DefaultApi. The return value is the task's
 * result, and any exception from the call propagates out of doBackground.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.UserRecommendTagStatus;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class TagStatusTask extends CallbackTask<UserRecommendTagStatus>
{
    final int userId;
    final TagStatusRemoteSource source;
    TagStatusTask(TagStatusRemoteSource source, Callback callback, int userId)
    {
        super(callback);
        this.source = source;
        this.userId = userId;
    }

    @Override
    protected UserRecommendTagStatus doBackground()
            throws Throwable
    {
        return DefaultApi.getInstance().usersUserIdRecommendTagsStatusGet(userId);
    }
}
