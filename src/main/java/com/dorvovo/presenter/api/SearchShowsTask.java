/*
 * Background task that fetches one page of shows matching the query, from offset with limit, and
 * lets the request fill the given headers list.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;

import java.util.List;

import org.apache.http.Header;

class SearchShowsTask extends CallbackTask<List<Show>> {
    final SearchShowsModel model;
    /**
     * Number of shows to skip, fed from the presenter's pageIndex.
     */
    final int offset;
    final int limit;
    final String query;
    /**
     * Shared with SearchShowsPresenter, which reads the total header from it after success.
     */
    final List<Header> headers;

    SearchShowsTask(SearchShowsModel model, Callback<List<Show>> callback,
                    int offset, int limit, String query, List<Header> headers) {
        super(callback);
        this.model = model;
        this.offset = offset;
        this.limit = limit;
        this.query = query;
        this.headers = headers;
    }

    @Override
    protected List<Show> doBackground() throws Throwable {
        return DefaultApi.getInstance().searchShowsGet(offset, limit,
                "isSubscribe", null, null, false, true, false, query, headers);
    }
}
