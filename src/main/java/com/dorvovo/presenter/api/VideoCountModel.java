/*
 * Starts comment-count requests through the xUtils task controller. loadCount runs a
 * VideoCountTask with no filter, and loadFilteredCount runs a VideoCountFilterTask carrying start,
 * end and type. Both methods hand the caller's callback to the task.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.CommentCountRepo;
import com.dorvovo.presenter.common.Callback;

public class VideoCountModel implements CommentCountRepo {

    @Override
    public void loadCount(int videoId, Callback callback) {
        VideoCountTask task = new VideoCountTask(this, callback, videoId);
        x.task().start(task);
    }

    /**
     * @see CommentCountRepo#loadFilteredCount(int, int, int, int, Callback)
     */
    @Override
    public void loadFilteredCount(int videoId, int start, int end, int type, Callback callback) {
        VideoCountFilterTask task = new VideoCountFilterTask(this, callback, videoId, start, end, type);
        x.task().start(task);
    }
}
