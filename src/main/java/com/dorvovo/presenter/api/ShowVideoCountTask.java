/*
 * Fetches the video count of one show through the generated API client and returns it as the task
 * result. The show id is fixed when the task is built.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CountResponse;

class ShowVideoCountTask extends CallbackTask<CountResponse> {
    final ShowVideoCountModel model;
    final int showId;
    ShowVideoCountTask(ShowVideoCountModel showVideoCountModel, Callback callback, int id){
        super(callback);
        model = showVideoCountModel;
        showId = id;
    }

    @Override
    protected CountResponse doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        return api.showsShowIdVideosCountGet(showId, true);
    }
}
