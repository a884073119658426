/*
 * Background task that fetches one showbox by id through the generated API client and returns it
 * for the base task to deliver to the callback given in the constructor.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Showbox;

class ShowboxTask extends CallbackTask<Showbox> {
    final ShowboxModel model;
    final int id;

    ShowboxTask(ShowboxModel model, Callback<Showbox> callback,
                int id) {
        super(callback);
        this.model = model;
        this.id = id;
    }

    @Override
    protected Showbox doBackground() throws Throwable {
        return DefaultApi.getInstance().showboxesShowboxIdGet(id, null, true);
    }
}
