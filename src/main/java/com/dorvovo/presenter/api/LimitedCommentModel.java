package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.LimitedCommentModelApi;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

/**
 * Loads a video's limited comments, using the paging counters from PagingBase.
 */
public class LimitedCommentModel extends PagingBase implements LimitedCommentModelApi {

    @Override
    public void loadLimited(Integer videoId, Callback callback) {
        // Runs the request on the xUtils task pool, so the callback fires after the network call.
        x.task().start(new LimitedCommentTask2(this, callback, videoId));
    }

}
