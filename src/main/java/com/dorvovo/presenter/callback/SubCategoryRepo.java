package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one page of the subcategories of a category.
 */
public interface SubCategoryRepo {
    void loadSubCategories(int categoryId, int page, int pageSize, Callback callback);
}
