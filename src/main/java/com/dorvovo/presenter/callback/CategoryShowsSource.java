package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.ResultCallback;

/**
 * Loads the shows of a category and reports them through a ResultCallback.
 */
public interface CategoryShowsSource {
    void loadCategoryShows(int categoryId, ResultCallback callback);
}
