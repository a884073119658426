package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.LimitedCommentModelApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

/**
 * Loads a video's star comments through the same interface as limited comments.
 */
public class StarCommentModel extends PagingBase implements LimitedCommentModelApi {

    @Override
    public void loadLimited(Integer videoId, Callback callback) {
        // Runs the request on the xUtils task pool.
        x.task().start(new StarCommentTask(this, callback, videoId));
    }

}
