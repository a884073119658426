/*
 * Holds the keyword and selected flag of one category request and fetches the matching categories
 * in the background, requesting the "isSelected" field.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Category;

import java.util.List;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

class CategoriesTask extends CallbackTask<List<Category>> {
    final String keyword;
    final CategoriesModel owner;
    final Boolean selected;

    CategoriesTask(CategoriesModel owner, Callback<List<Category>> callback, String keyword, Boolean selected) {
        super(callback);
        this.owner = owner;
        this.keyword = keyword;
        this.selected = selected;

    }

    @Override
    protected List<Category> doBackground() throws Throwable {

        // keyword may be null, as CategoriesPresenter passes it; it is handed to the client as is.
        return DefaultApi.getInstance().categoriesGet(keyword, "isSelected", selected);
    }
}
