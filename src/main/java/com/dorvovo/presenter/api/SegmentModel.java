/*
 * Starts a background task that fetches the segment message of one video and hands it to the
 * callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.SegmentMsg;

import org.xutils.x;

import com.dorvovo.presenter.callback.SegmentModelApi;
import com.dorvovo.presenter.common.Callback;

public class SegmentModel implements SegmentModelApi {

    @Override
    public void loadSegments(int videoId, Callback<SegmentMsg> callback) {
        x.task().start(new SegmentTask(this, callback, videoId));
    }
}
