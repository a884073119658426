/*
 * Background task that runs one page of a query-based video search using the skip and limit held
 * by the TagRemoteSource. It gives that source the parsed response headers before returning the
 * list.
 */
package com.dorvovo.presenter.api;

import android.util.Base64;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import com.dorvovo.presenter.utils.HeaderParser;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Video;

import java.util.List;

import org.apache.http.Header;

class SearchQueryVideosTask extends CallbackTask<List<Video>> {
    final TagRemoteSource searchModel;
    final String query;
    final List<Header> headers;

    SearchQueryVideosTask(TagRemoteSource searchModel, Callback<List<Video>> callback,
                          String query, List<Header> headers) {
        super(callback);
        this.searchModel = searchModel;
        this.query = query;
        this.headers = headers;
    }

    @Override
    protected List<Video> doBackground() throws Throwable {
        // The query is Base64-encoded in the URL-safe alphabet without line breaks; "hi" becomes
        // "aGk=". getBytes uses the platform default charset.
        String q = Base64.encodeToString(query.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        List<Video> list = DefaultApi.getInstance().searchQueryVideosGet(q, null, true, true,
                searchModel.skip, searchModel.limit, "show", null, headers);
        // Parsed only after the request, once the call has had the chance to fill the headers
        // list; if the request throws, this line is not reached.
        searchModel.applyLinker(HeaderParser.parseHeaders(headers));
        return list;
    }
}
