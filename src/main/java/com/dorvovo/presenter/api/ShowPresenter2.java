/*
 * Loads shows of a sub-category page by page into a ShowListPageView. onCategorySelected asks a
 * ShowRepoImpl for shows at the current pageIndex and the inherited pageSize, with this presenter
 * as callback; onSuccess replaces the list while pageIndex is zero and appends otherwise. After
 * destroy the view is null, so no load starts and late callbacks are ignored.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.IShowListPresenter;
import com.dorvovo.presenter.callback.ShowRepo;
import com.dorvovo.presenter.view.ShowListPageView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Show;

import java.util.List;

public class ShowPresenter2 extends PageState implements Callback<List<Show>>, IShowListPresenter {

    private ShowListPageView view;
    private ShowRepo repo;

    public ShowPresenter2(ShowListPageView view) {
        this.view = view;
        this.repo = new ShowRepoImpl();
    }

    @Override
    public void onFinished() {
        if (null != view) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<Show> shows) {
        if (null != view) {
            if (pageIndex == 0) {
                view.showShows(shows);
            } else {
                view.showMoreShows(shows);
            }
            // pageIndex counts shows received and is sent as the page argument next time: 0 plus
            // 20 shows gives 20.
            pageIndex += shows.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onCategorySelected(int subCategoryId) {
        if (null != view) {
            repo.loadShows(subCategoryId, pageIndex, pageSize, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
