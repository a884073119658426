/*
 * Starts an AlbumsTask on the xUtils task manager for one page of albums, handing it the caller's
 * callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.CommentReportApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class AlbumsModel implements CommentReportApi {

    @Override
    public void loadAlbums(int page, int pageSize, Callback callback) {
        x.task().start(new AlbumsTask(this, callback,page,pageSize));
    }
}
