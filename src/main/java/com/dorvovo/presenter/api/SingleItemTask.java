/*
 * Background task whose doBackground fetches one album by albumId from the shared DefaultApi
 * instance. The callback goes to the CallbackTask constructor, and the loader field is only
 * stored.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Album;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class SingleItemTask extends CallbackTask<Album> {
    final SingleItemRepoImpl loader;
    final int albumId;

    SingleItemTask(SingleItemRepoImpl loader, Callback callback, int albumId) {
        super(callback);
        this.loader = loader;
        this.albumId = albumId;
    }

    @Override
    protected Album doBackground() throws Throwable {
        return DefaultApi.getInstance()
                .albumsAlbumIdGet(albumId, null, null, true);
    }
}
