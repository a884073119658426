/*
 * Starts a SubCategoryTask with the category id, page, page size and the caller's callback,
 * passing each value through unchanged.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SubCategoryRepo;

import org.xutils.x;

public class SubCategoryRepoImpl implements SubCategoryRepo {

    @Override
    public void loadSubCategories(int categoryId, int page, int pageSize,
            Callback callback) {
        x.task().start(new SubCategoryTask(this, callback, categoryId, page, pageSize));
    }
}
