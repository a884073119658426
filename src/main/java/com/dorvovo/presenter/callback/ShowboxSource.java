/*
 * Contract for fetching one Showbox by its id, answered through a typed Callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Showbox;

/**
 * Loads one showbox.
 */
public interface ShowboxSource {
    void loadShowbox(int showboxId, Callback<Showbox> callback);
}
