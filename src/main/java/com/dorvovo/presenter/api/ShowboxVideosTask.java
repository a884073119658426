/*
 * Background task that fetches one page of a showbox's videos using the model's skip and limit. It
 * collects the response headers into its own list and hands them, parsed, to the model's
 * applyLinker before returning.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class ShowboxVideosTask extends CallbackTask<List<Video>> {
    final ShowboxVideosModel model;
    final int id;

    ShowboxVideosTask(ShowboxVideosModel model, Callback<List<Video>> callback,
                      int id) {
        super(callback);
        this.model = model;
        this.id = id;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        // Local to this call, so the parsed headers reach only the model, through applyLinker.
        List<Header> headers = new ArrayList<Header>();
        List<Video> videos = DefaultApi.getInstance().showboxShowboxIdVideosGet(id, true,
                null, model.skip, model.limit, "show", null, headers);
        model.applyLinker(HeaderParser.parseHeaders(headers));
        return videos;
    }
}
