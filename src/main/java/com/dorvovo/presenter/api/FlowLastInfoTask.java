/*
 * Fetches one user's last flow info through DefaultApi. The return value of doBackground is the
 * task's result, which goes to the callback given to the CallbackTask base.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.RecommendFlowLastInfo;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class FlowLastInfoTask extends CallbackTask<RecommendFlowLastInfo>
{
    final int userId;
    final FlowLastInfoRemoteSource source;
    FlowLastInfoTask(FlowLastInfoRemoteSource source, Callback callback, int userId)
    {
        super(callback);
        this.source = source;
        this.userId = userId;
    }

    @Override
    protected RecommendFlowLastInfo doBackground()
            throws Throwable
    {
        // Any exception from the API call propagates out of doBackground, which is declared to
        // throw Throwable.
        return DefaultApi.getInstance().usersUserIdFlowRecommend2LastInfoGet(userId);
    }
}
