/*
 * Loads video lists through a ResultCallback: by id with page index and size (deprecated), by show
 * id with a refresh flag, or by video id.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.ResultCallback;

public interface VideoListSource extends PagingContract {

    @Deprecated
    void loadVideosByOffset(boolean refresh,
              int id,
              int pageIndex,
              int pageSize,
              ResultCallback callback);

    void loadVideosByFlag(boolean refresh,
              int showId,
              ResultCallback onLoadFinish);

    void loadVideosInShow(
            int videoId,
            ResultCallback onLoadFinish
    );
}
