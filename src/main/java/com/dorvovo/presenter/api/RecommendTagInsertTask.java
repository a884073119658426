/*
 * Adds one recommend tag to a user by wrapping its id in a request body and posting it to
 * usersUserIdRecommendTagsPost, the same endpoint the batch insert uses.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.RecommendTagForInsert;
import io.swagger.client.model.RecommendTagUserInsert;

import java.util.ArrayList;
import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class RecommendTagInsertTask extends CallbackTask<CreateResponse>
{
    final RecommendTagInsertRemoteSource source;
    final RecommendTagForInsert insert;
    final int userId;
    RecommendTagInsertTask(RecommendTagInsertRemoteSource source, Callback callback,
            RecommendTagForInsert insert, int userId)
    {
        super(callback);
        this.source = source;
        this.insert = insert;
        this.userId = userId;
    }

    @Override
    protected CreateResponse doBackground()
            throws Throwable
    {
        RecommendTagUserInsert tagUserInsert = new RecommendTagUserInsert();
        // The body takes a list, so the single tag id becomes a one-element list; tag 42 is sent
        // as [42].
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(insert.getRecommendTagId());
        tagUserInsert.setRecommendTagIds(ids);
        return DefaultApi.getInstance().usersUserIdRecommendTagsPost(Integer.valueOf(userId), tagUserInsert);
    }
}
