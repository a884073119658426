package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.ResultCallback;

/**
 * Loads shows for a category id and reports them through a ResultCallback.
 */
public interface CategoryShowsSource {

    void load(int id,
              ResultCallback onLoadFinish);
}
