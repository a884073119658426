/*
 * Contract for fetching one Show by its id through a typed Callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Show;

/**
 * Loads one show.
 */
public interface ShowSource {
    void loadShow(int showId, Callback<Show> callback);
}
