/*
 * Holds the album id and paging values of one request and, in the background, fetches that album's
 * videos through the generated API client, asking for the "isLiked" field.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class AlbumVideosTask extends CallbackTask<List<Video>> {
    final int albumId;
    final int page;
    final int pageSize;
    final AlbumVideosModel owner;


    AlbumVideosTask(AlbumVideosModel owner, Callback<List<Video>> callback, int albumId, int page, int pageSize) {
        super(callback);
        this.owner = owner;
        this.albumId = albumId;
        this.page = page;
        this.pageSize = pageSize;

    }

    @Override
    protected List<Video> doBackground() throws Throwable {

        // The boolean true and the trailing null are the same for every request; only album id,
        // page and page size vary.
        return DefaultApi.getInstance().albumsAlbumIdVideosGet(albumId, true, page, pageSize, "isLiked", null);
    }
}
