/*
 * Shows the latest-video feed in a list item view and is the callback for its loads. onRetry
 * requests the next batch; the first batch replaces the list and later ones are appended, with
 * pageIndex growing by each batch's size. Setting the page index to zero also resets the model's
 * paging state so the feed restarts.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.ListItem;

import java.util.List;

import com.dorvovo.presenter.callback.LatestVideoFeedModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.ErrorView;
import com.dorvovo.presenter.view.ListItemView;

public class LatestVideosPresenter extends PageState implements Callback<List<ListItem>>, ErrorView {

    private LatestVideoFeedModelApi model;
    private ListItemView view;

    public LatestVideosPresenter(ListItemView view) {
        this.view = view;

        model = new LatestVideoFeedModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<ListItem> list) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showList(list);
            } else {
                view.appendList(list);
            }
            pageIndex += list.size();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (view != null) {
            Toast.makeText(view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onRetry() {
        if (view != null) {
            // pageIndex goes in as the timestamp argument, which LatestVideoFeedModel ignores;
            // paging follows the model's cursor.
            model.loadVideos(pageSize, pageIndex, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void setPageIndex(int pi) {
        if (model != null) {
            // Only a reset to zero clears model state; other values just move pageIndex.
            if (pi == 0) {
                model.reset();
            }
            pageIndex = pi;
        }
    }
}
