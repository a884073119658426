/*
 * Background task that fetches the list of index page segments for a given user id through the
 * generated API client.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.IndexPageSeg;

import java.util.List;

class IndexPageTask extends CallbackTask<List<IndexPageSeg>> {
    /**
     * Held only as a reference; doBackground does not use it.
     */
    final IndexPageLoader loader;
    final int loggedUserId;

    IndexPageTask(IndexPageLoader loader, Callback callback, int loggedUserId) {
        super(callback);
        this.loader = loader;
        this.loggedUserId = loggedUserId;
    }

    @Override
    protected List<IndexPageSeg> doBackground() throws Throwable {
        // Uses the id captured at construction. A Throwable thrown by the API call propagates out
        // of doBackground unhandled.
        return DefaultApi.getInstance().usersUserIdIndexPageGet(this.loggedUserId);
    }
}
