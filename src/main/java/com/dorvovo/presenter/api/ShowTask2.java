/*
 * Fetches the shows of one sub-category for a given page and page size. doBackground passes those
 * values to the shared DefaultApi instance along with fixed arguments that never vary with input,
 * true, the string "isSubscribe" and two nulls, and returns the list as received.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;

import java.util.List;

class ShowTask2 extends CallbackTask<List<Show>> {

    final ShowRepoImpl repo;
    final int subCategoryId;
    final int page;
    final int pageSize;

    ShowTask2(
            ShowRepoImpl repo,
            Callback callback,
            int subCategoryId,
            int page,
            int pageSize) {
        super(callback);
        this.repo = repo;
        this.subCategoryId = subCategoryId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected List<Show> doBackground() throws Throwable {
        return DefaultApi.getInstance().subCategoriesSubCategoryIdShowsGet(
                subCategoryId,
                true,
                page,
                pageSize,
                "isSubscribe",
                null,
                null
        );
    }
}
