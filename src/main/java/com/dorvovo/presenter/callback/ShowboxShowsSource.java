package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Show;

import java.util.List;

/**
 * Loads the shows of a showbox, limit entries after skip.
 */
public interface ShowboxShowsSource {
    /**
     * limit comes before skip here, the reverse of SearchShowsSource.
     */
    void loadShows(int showboxId, int limit, int skip, Callback<List<Show>> callback);
}
