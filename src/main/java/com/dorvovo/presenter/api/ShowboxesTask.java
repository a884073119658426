/*
 * Background task that fetches one page of showboxes by offset and limit, passing "previewShows"
 * and the refresh flag to the request, and returns the list for the base task to deliver.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Showbox;

import java.util.List;

class ShowboxesTask extends CallbackTask<List<Showbox>> {
    final ShowboxesModel model;
    final int offset;
    final int limit;
    /**
     * True only when ShowboxesPresenter.onCommentCleared starts the load; onCommentPosted passes
     * false.
     */
    final boolean refresh;

    ShowboxesTask(ShowboxesModel model, Callback<List<Showbox>> callback,
                  int offset, int limit, boolean refresh) {
        super(callback);
        this.model = model;
        this.offset = offset;
        this.limit = limit;
        this.refresh = refresh;
    }

    @Override
    protected List<Showbox> doBackground() throws Throwable {
        return DefaultApi.getInstance().showboxesGet(offset, limit, "previewShows", null, true, refresh);
    }

}
