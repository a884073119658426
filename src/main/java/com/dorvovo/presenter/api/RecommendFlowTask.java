/*
 * Fetches one page of recommended items from the linker-based endpoint, reading the cursor and
 * limit from the shared source and writing paging state back to it.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.RecommendItem;
import io.swagger.client.model.ResponseWithLinker;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class RecommendFlowTask extends CallbackTask<List<RecommendItem>> {

    final int userId;
    final RecommendRemoteSource source;

    RecommendFlowTask(RecommendRemoteSource source, Callback callback, int userId) {
        super(callback);
        this.source = source;
        this.userId = userId;
    }

    @Override
    protected List<RecommendItem> doBackground()
            throws Throwable {
        // A cursor of 0 or less is sent as null, so cursor 0 requests without one; a cursor of
        // 1500 is sent as 1500L.
        ResponseWithLinker<List<RecommendItem>> response =
                DefaultApi.getInstance()
                        .usersUserIdFlowRecommendGet(userId,
                                source.cursor <= 0L ?
                                        null : Long.valueOf(source.cursor), source.limit, null);

        // applyLinker runs before the list is returned, so the source already holds the new paging
        // state when the next request reads it.
        source.applyLinker(response);
        return response.getResponse();
    }
}
