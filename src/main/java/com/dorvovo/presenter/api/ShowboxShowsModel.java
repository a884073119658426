/*
 * Starts a page load of a showbox's shows through xUtils. The input takes limit before skip, while
 * the task takes skip before limit.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Show;

import java.util.List;

import org.xutils.x;

public class ShowboxShowsModel implements com.dorvovo.presenter.callback.ShowboxShowsSource {
    public ShowboxShowsModel() {
    }

    @Override
    public void loadShows(int showboxId, int limit, int skip, Callback<List<Show>> callback) {
        x.task().start(new ShowboxShowsTask(this, callback, showboxId, skip, limit));
    }
}
