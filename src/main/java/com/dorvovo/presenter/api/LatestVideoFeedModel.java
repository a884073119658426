/*
 * Keeps the paging state of the latest-video feed, the inherited cursor and limit plus the time
 * fields that LatestVideosTask writes, and starts one task per page.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.ListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.LatestVideoFeedModelApi;
import com.dorvovo.presenter.common.Callback;

public class LatestVideoFeedModel extends PagingBase implements LatestVideoFeedModelApi {
    /**
     * Timedrop seen but not yet attached to a video; kept across pages, so a marker at the end of
     * one page joins the first video of the next.
     */
    Date timedropTime;
    Date lastVideoTime;

    @Override
    public void reset() {
        timedropTime = null;
        lastVideoTime = null;
        setTimestamp(0L);
        this.limit = 10;
    }

    @Override
    public void loadVideos(int pageSize, long timestamp,
                           Callback<List<ListItem>> callback) {
        // A negative cursor means no further pages, so an empty list is reported at once;
        // timestamp is ignored.
        if (this.cursor >= 0) {
            x.task().start(new LatestVideosTask(this, callback, pageSize));
        } else {
            callback.onSuccess(new ArrayList<ListItem>());
            callback.onFinished();
        }
    }

}
