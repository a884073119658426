/*
 * Loads the hot comments of one video by starting a HotCommentsTask, which holds this model and
 * the caller's callback, through the xUtils task controller.
 */
package com.dorvovo.presenter.api;

import org.xutils.x;

import com.dorvovo.presenter.callback.LimitedCommentModelApi;
import com.dorvovo.presenter.common.Callback;

public class HotCommentsModel extends PagingBase
        implements LimitedCommentModelApi {

    @Override
    public void loadLimited(Integer videoId, Callback callback) {
        HotCommentsTask task = new HotCommentsTask(this, callback, videoId);
        x.task().start(task);
    }
}
