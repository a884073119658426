/*
 * Fetches the shows of a category for a ShowPageView. onShared asks the model to load a category,
 * with this presenter as the callback. onResult passes the shows and the category id to the view,
 * onError shows the error message and hides progress, and onFinished shows the empty view. After
 * destroy the view is null and all callbacks do nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.callback.CategoryShowsSource;
import com.dorvovo.presenter.presenter.ShareView;
import com.dorvovo.presenter.view.ShowPageView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Show;

import java.util.List;

public class CategoryShowsPresenter extends ResultCallback<List<Show>, Integer>
        implements ShareView {
    private ShowPageView view;
    private CategoryShowsSource model;

    public CategoryShowsPresenter(ShowPageView showPageView) {
        view = showPageView;
        model = new CategoryShowsModel();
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
    public void onResult(List<Show> shows, Integer categoryId) {
        if (view != null) {
            view.showShows(shows, categoryId);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onShared(final int categoryId) {
        // Starts the request without checking the view; results that arrive after destroy are
        // dropped by the null checks in the callbacks.
        model.loadCategoryShows(categoryId, this);
    }
}
