package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.Category;

import java.util.List;

/**
 * Loads the categories; the Boolean flag is passed with the filter.
 */
public interface CategoriesModelApi {
    /**
     * includeFlag is a boxed Boolean, so the signature accepts null.
     */
    void loadCategories(String filter, Boolean includeFlag, Callback<List<Category>> callback);
}
