/*
 * Background task that fetches one show by id, passing "isSubscribe" among the request arguments,
 * and returns it for the base task to deliver to the callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;

class ShowTask extends CallbackTask<Show> {
    final ShowModel model;
    final int id;

    ShowTask(ShowModel model, Callback<Show> callback,
             int id) {
        super(callback);
        this.model = model;
        this.id = id;
    }

    @Override
    protected Show doBackground() throws Throwable {
        return DefaultApi.getInstance().showsShowIdGet(id, true, "isSubscribe", null);
    }
}
