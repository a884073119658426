/*
 * Loads the category list for a category view and shows it, acting as its own callback. Unlike the
 * paged presenters, each result replaces the whole list and there is no paging state. After
 * destroy clears the view, results and errors are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.Category;
import io.swagger.client.model.ErrorInfo;

import java.util.List;

import com.dorvovo.presenter.callback.CategoriesModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.view.CategoryView;

public class CategoriesPresenter implements Callback<List<Category>>, EmptyView {
    private CategoriesModelApi model;
    private CategoryView view;

    public CategoriesPresenter(CategoryView view) {
        this.view = view;

        model = new CategoriesModel();
    }

    @Override
    public void onEmptyShown() {
        // Asks with no filter and the flag set to true; this runs even after destroy, though the
        // callback then does nothing.
        model.loadCategories(null, true, this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<Category> categories) {
        if (view != null) {
            view.showCategories(categories);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (view != null) {
            Toast.makeText(view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
