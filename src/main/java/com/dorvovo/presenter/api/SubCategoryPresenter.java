/*
 * Loads the sub-categories of a category page by page into a SubCategoryView. onSeekTo asks a
 * SubCategoryRepoImpl for the page at the current pageIndex with the page size the caller passes,
 * and this presenter receives the answer through onSuccess, onError and onFinished. After destroy
 * clears the view, requests are not started and results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.SeekView;
import com.dorvovo.presenter.callback.SubCategoryRepo;
import com.dorvovo.presenter.view.SubCategoryView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.SubCategory;

import java.util.List;

public class SubCategoryPresenter extends PageState implements Callback<List<SubCategory>>, SeekView {

    private SubCategoryView view;
    private SubCategoryRepo repo;

    public SubCategoryPresenter(SubCategoryView view) {
        this.view = view;
        this.repo = new SubCategoryRepoImpl();
    }

    @Override
    public void onSeekTo(int categoryId, int pageSize) {
        if (null != view) {
            // The pageSize argument is used here, not any value inherited from PageState.
            repo.loadSubCategories(categoryId, pageIndex, pageSize, this);

        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (null != view) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<SubCategory> subCategories) {
        if (null != view) {
            // The first load replaces the list through showSubCategories, later loads append through
            // showMoreSubCategories.
            if (pageIndex == 0) {
                view.showSubCategories(subCategories);
            } else {
                view.showMoreSubCategories(subCategories);
            }
            // pageIndex grows by the items received and is sent as page next time, e.g. 0 and 15
            // items gives 15.
            pageIndex += subCategories.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
