/*
 * Carries the page and page size of one album list request and fetches that page of albums through
 * the generated API client when the task runs in the background.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Album;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class AlbumsTask extends CallbackTask<List<Album>> {
    final int page;
    final int pageSize;
    final AlbumsModel owner;
    AlbumsTask(AlbumsModel owner, Callback<List<Album>> callback,
               int page, int pageSize) {
        super(callback);
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected List<Album> doBackground() throws Throwable {
        // The two nulls and true are the same on every call; only page and pageSize vary.
        return DefaultApi.getInstance().albumsGet(page, pageSize, null, null, true);
    }
}
