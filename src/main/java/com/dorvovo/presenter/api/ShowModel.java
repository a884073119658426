/*
 * Loads one show by id by starting a ShowTask through xUtils, which reports to the given callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Show;

import org.xutils.x;

public class ShowModel implements com.dorvovo.presenter.callback.ShowSource {
    public ShowModel() {
    }

    @Override
    public void loadShow(int showId, Callback<Show> callback) {
        x.task().start(new ShowTask(this, callback, showId));
    }
}
