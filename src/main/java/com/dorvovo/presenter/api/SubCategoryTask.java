/*
 * Fetches one page of sub-categories for a category: doBackground sends category id, page and page
 * size to the shared DefaultApi instance with a final null argument and returns the list.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.SubCategory;

import java.util.List;

class SubCategoryTask extends CallbackTask<List<SubCategory>> {

    final SubCategoryRepoImpl repo;
    final int categoryId;
    /**
     * Taken from SubCategoryPresenter's pageIndex, so it counts items already loaded.
     */
    final int page;
    final int pageSize;

    SubCategoryTask(
            SubCategoryRepoImpl repo,
            Callback callback,
            int categoryId, int page, int pageSize) {
        super(callback);
        this.repo = repo;
        this.categoryId = categoryId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected List<SubCategory> doBackground() throws Throwable {
        return DefaultApi.getInstance().categoriesCategoryIdSubCategoriesGet(categoryId, page, pageSize, null);
    }
}
