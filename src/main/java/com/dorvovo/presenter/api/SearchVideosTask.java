/*
 * Background task that runs one page of a video search for the query with the model's current skip
 * and limit. It passes the parsed response headers to the model's applyLinker before returning the
 * list.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import java.util.List;

import org.apache.http.Header;

class SearchVideosTask extends CallbackTask<List<Video>> {
    final SearchVideosModel model;
    final String query;
    final List<Header> headers;

    SearchVideosTask(SearchVideosModel model, Callback<List<Video>> callback,
                     String query, List<Header> headers) {
        super(callback);
        this.model = model;
        this.query = query;
        this.headers = headers;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        List<Video> list = DefaultApi.getInstance().searchVideosGet(true, model.skip,
                model.limit, "show", null, null, false, null, null, query, headers);
        // Runs after the request so that the list parsed is the one the request filled; if the
        // request throws, it is not reached.
        model.applyLinker(HeaderParser.parseHeaders(headers));
        return list;
    }
}
