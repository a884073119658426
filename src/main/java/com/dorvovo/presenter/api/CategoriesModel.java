/*
 * Starts a background task that loads categories for an optional filter string and flag, handing
 * the list or an error to the callback.
 */
package com.dorvovo.presenter.api;

import io.swagger.client.model.Category;

import java.util.List;

import org.xutils.x;

import com.dorvovo.presenter.callback.CategoriesModelApi;
import com.dorvovo.presenter.common.Callback;

public class CategoriesModel implements CategoriesModelApi {
    @Override
    public void loadCategories(String filter, Boolean includeFlag, Callback<List<Category>> callback) {
        x.task().start(new CategoriesTask(this, callback, filter, includeFlag));
    }
}
