package com.dorvovo.presenter.api;

import io.swagger.client.model.ListItem;

import java.util.ArrayList;

import org.xutils.x;

import com.dorvovo.presenter.callback.RecentVideosModelApi;
import com.dorvovo.presenter.common.Callback;

/**
 * Recent-videos source that keeps a pending title between pages, so a title at the end of one page
 * can label the first video of the next.
 */
public class RecentVideosModel extends PagingBase implements RecentVideosModelApi {

    String lastTitle = null;

    /**
     * @see RecentVideosModelApi#loadVideos(int, Callback)
     */
    @Override
    public void loadVideos(int userId, Callback callback) {
        // A skip of -1 means no further pages; an empty list is then reported at once.
        if (skip != -1) {
            RecentVideosTask task = new RecentVideosTask(this, callback, userId);
            x.task().start(task);
        } else {
            callback.onSuccess(new ArrayList<ListItem>());
            callback.onFinished();
        }
    }
}
