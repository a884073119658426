package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of subcategories, with page number and limit.
 */
public interface SubCategoryRepo {

    void load(int categoryId, int pageNum, int limit, Callback callback);
}
