package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Showbox;

import java.util.List;

/**
 * Loads limit showboxes after skip; refresh is passed through to the server.
 */
public interface ShowboxesSource {
    /**
     * limit comes before skip; refresh is passed on as given.
     */
    void loadShowboxes(int limit, int skip, boolean refresh, Callback<List<Showbox>> callback);
}
