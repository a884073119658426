/*
 * Starts a ShowboxesTask through xUtils with the requested page and refresh flag. Limit comes
 * before skip on input, but the task receives skip first.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Showbox;

import java.util.List;

import org.xutils.x;

public class ShowboxesModel implements com.dorvovo.presenter.callback.ShowboxesSource {
    public ShowboxesModel() {
    }

    @Override
    public void loadShowboxes(int limit, int skip, boolean refresh,
                              Callback<List<Showbox>> callback) {
        x.task().start(new ShowboxesTask(this, callback, skip, limit, refresh));
    }
}
