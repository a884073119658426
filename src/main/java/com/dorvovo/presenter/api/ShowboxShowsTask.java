/*
 * Background task that fetches one page of a showbox's shows by id, offset and limit, and returns
 * the list for the base task to deliver.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;

import java.util.List;

class ShowboxShowsTask extends CallbackTask<List<Show>> {
    final ShowboxShowsModel model;
    final int id;
    /**
     * Item offset, fed from ShowboxShowsPresenter's pageIndex.
     */
    final int offset;
    final int limit;

    ShowboxShowsTask(ShowboxShowsModel model, Callback<List<Show>> callback,
                     int id, int offset, int limit) {
        super(callback);
        this.model = model;
        this.id = id;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    protected List<Show> doBackground() throws Throwable {
        return DefaultApi.getInstance().showboxesShowboxIdShowsGet(id, true, offset, limit, null, null);
    }

}
