/*
 * Loads one showbox by id by starting a ShowboxTask through xUtils, which reports to the given
 * callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Showbox;

import org.xutils.x;

public class ShowboxModel implements com.dorvovo.presenter.callback.ShowboxSource {
    public ShowboxModel() {
    }

    @Override
    public void loadShowbox(int showboxId, Callback<Showbox> callback) {
        x.task().start(new ShowboxTask(this, callback, showboxId));
    }
}
