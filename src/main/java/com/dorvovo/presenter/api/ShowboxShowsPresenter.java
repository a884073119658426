package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.LikeView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Show;

import java.util.List;

/**
 * Presenter for a paged list of a showbox's shows. onLikeChanged requests pageSize shows from
 * pageIndex for the given id. onSuccess replaces the list on the first page and appends
 * afterwards. pageIndex grows by each page's size, so it is both the item count and the next skip.
 */
public class ShowboxShowsPresenter extends PageState implements Callback<List<Show>>, LikeView {
    private com.dorvovo.presenter.view.ShowFlowView view;
    private com.dorvovo.presenter.callback.ShowboxShowsSource model;

    public ShowboxShowsPresenter(com.dorvovo.presenter.view.ShowFlowView view) {
        this.view = view;
        model = new ShowboxShowsModel();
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
    public void onSuccess(List<Show> shows) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showShows(shows);
            } else {
                view.showMoreShows(shows);
            }
            // After pages of 20 and 5 shows, pageIndex is 25, and the next request skips those 25.
            pageIndex += shows.size();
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
    public void onLikeChanged(int showId) {
        if (view != null) {
            // pageSize is the limit and pageIndex the skip, matching the model's (limit, skip)
            // order.
            model.loadShows(showId, pageSize, pageIndex, this);
        }
    }
}
