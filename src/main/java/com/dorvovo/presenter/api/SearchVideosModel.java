/*
 * Paged video-search source that reads its paging state from PagingBase. A negative skip ends the
 * search locally, with an empty success followed by onFinished. Otherwise a search task is started
 * for the tag.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.TagSource;

import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.xutils.x;

public class SearchVideosModel extends PagingBase implements TagSource {
    public SearchVideosModel() {
    }

    @Override
    public void loadRecords(String tag, Callback callback, List<Header> headers) {
        if (skip < 0) {
            callback.onSuccess(new ArrayList<Video>());
            callback.onFinished();
        } else {
            // The task reads skip and limit from this model when it runs, not when it is created.
            x.task().start(new SearchVideosTask(this, callback, tag, headers));
        }
    }
}
