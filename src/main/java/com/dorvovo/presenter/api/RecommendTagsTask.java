/*
 * Fetches a user's recommend tags with recommendTagsGet, passing the user id first, null as the
 * second and fourth arguments, true as the third and "isSelected" as the fifth.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.RecommendTag;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class RecommendTagsTask extends CallbackTask<List<RecommendTag>> {

    final RecommendTagRemoteSource source;
    final int userId;

    RecommendTagsTask(RecommendTagRemoteSource source, Callback callback, int userId) {
        super(callback);
        this.source = source;
        this.userId = userId;
    }

    @Override
    protected List<RecommendTag> doBackground()
            throws Throwable {
       return DefaultApi.getInstance().recommendTagsGet(userId, null, true, null, "isSelected");
    }
}
