/*
 * Starts a ShowTask2 carrying the sub-category id, page and page size unchanged, with the caller's
 * callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.ShowRepo;

import org.xutils.x;

public class ShowRepoImpl implements ShowRepo {

    @Override
    public void loadShows(int subCategoryId, int page, int pageSize, Callback callback) {
        x.task().start(new ShowTask2(this, callback, subCategoryId, page, pageSize));
    }
}
