/*
 * Paged source of a showbox's videos that keeps skip and limit in PagingBase. Each load starts a
 * ShowboxVideosTask unless skip is negative.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ShowboxVideosModel extends PagingBase implements com.dorvovo.presenter.callback.ShowboxVideosSource {
    public ShowboxVideosModel() {
    }

    @Override
    public void loadVideos(int showboxId, Callback<List<Video>> callback) {
        // Reports an empty list when exhausted, without a request.
        if (skip < 0) {
            callback.onSuccess(new ArrayList<Video>());
            // Called after the empty success so the view still gets its finish signal.
            callback.onFinished();
            return;
        }
        x.task().start(new ShowboxVideosTask(this, callback, showboxId));
    }
}
