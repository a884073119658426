/*
 * Starts a show search as an xUtils background task. The nickname is passed as the query and skip
 * as the task's offset, and the headers list is handed through for the request to fill.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Show;

import java.util.List;

import org.apache.http.Header;
import org.xutils.x;

public class SearchShowsModel implements com.dorvovo.presenter.callback.SearchShowsSource {
    public SearchShowsModel() {
    }

    @Override
    public void loadShows(String nickname, int skip, int limit,
                          Callback<List<Show>> callback, List<Header> headers) {
        x.task().start(new SearchShowsTask(this, callback,
                skip, limit, nickname, headers));
    }
}
