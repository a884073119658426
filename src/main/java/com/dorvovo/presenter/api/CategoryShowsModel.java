/*
 * Starts a background task that fetches the shows of one category and hands them, with the
 * category id, to the given callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.callback.CategoryShowsSource;

import org.xutils.x;

public class CategoryShowsModel implements CategoryShowsSource {
    @Override
    public void loadCategoryShows(final int categoryId, final ResultCallback callback) {
        x.task().start(new CategoryShowsTask(this, callback, categoryId, callback));
    }


}
