/*
 * Posts a list of recommend tag ids for a user, copying the raw list into a typed list that
 * becomes the request body.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.RecommendTagUserInsert;

import java.util.ArrayList;
import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class RecommendTagUserInsertTask extends CallbackTask<CreateResponse>
{
    final RecommendTagInsertRemoteSource source;
    final int userId;
    final List tagIds;
    RecommendTagUserInsertTask(RecommendTagInsertRemoteSource source, Callback callback,
            List tagIds, int userId)
    {
        super(callback);
        this.source = source;
        this.tagIds = tagIds;
        this.userId = userId;
    }

    @Override
    protected CreateResponse doBackground()
            throws Throwable
    {
        RecommendTagUserInsert tagUserInsert = new RecommendTagUserInsert();
        List<Integer> ids = new ArrayList<Integer>();
        // The cast is unchecked. A non-Integer element throws ClassCastException inside the loop,
        // and a null list throws NullPointerException.
        List<Integer> mIds = (List<Integer>) tagIds;
        // The copy gives the body its own list, so later changes to the caller's list do not
        // affect this request.
        for(Integer id : mIds){
            ids.add(id);
        }

        tagUserInsert.setRecommendTagIds(ids);
        return DefaultApi.getInstance().usersUserIdRecommendTagsPost(Integer.valueOf(userId), tagUserInsert);
    }
}
