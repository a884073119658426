package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of albums.
 */
public interface CommentReportApi {
    void loadAlbums(int page, int pageSize, Callback callback);
}
