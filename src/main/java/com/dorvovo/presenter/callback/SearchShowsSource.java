package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Show;

import java.util.List;

import org.apache.http.Header;

/**
 * Searches shows by name; the response headers are copied into headers.
 */
public interface SearchShowsSource {
    /**
     * The call fills the caller's headers list, so it must be mutable.
     */
    void loadShows(String nickname, int skip, int limit, Callback<List<Show>> callback, List<Header> headers);
}
