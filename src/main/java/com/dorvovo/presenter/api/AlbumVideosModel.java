/*
 * Starts a background task that fetches one page of an album's videos and delivers the list, or an
 * error, to the given callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.Video;

import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.AlbumVideosModelApi;
import com.dorvovo.presenter.common.Callback;

public class AlbumVideosModel implements AlbumVideosModelApi {
    @Override
    public void loadAlbumVideos(int albumId, int page, int pageSize, Callback<List<Video>> callback) {
        x.task().start(new AlbumVideosTask(this, callback, albumId, page, pageSize));
    }
}
