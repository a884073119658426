/*
 * Loads a category's videos into a video feed view, serving as the callback for its own requests.
 * A detail load asks for the next page, starting at pageIndex; the first result replaces the feed
 * and later ones are appended. pageIndex grows by each batch's size, so it counts videos received
 * rather than pages.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.List;

import com.dorvovo.presenter.callback.CategoryVideosModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.DetailView;
import com.dorvovo.presenter.view.VideoFeedView;

public class CategoryVideosPresenter extends PageState implements Callback<List<Video>>, DetailView {
    private CategoryVideosModelApi model;
    private VideoFeedView view;

    public CategoryVideosPresenter(VideoFeedView view) {
        this.view = view;

        model = new CategoryVideosModel();
    }

    @Override
    public void onDetailLoaded(int detailId) {
        if (view != null) {
            // detailId is passed as the category id; pageSize comes from PageState.
            model.loadCategoryVideos(detailId, pageIndex, pageSize, this);
        }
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
    public void onSuccess(List<Video> list) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showVideos(list);
            } else {
                view.appendVideos(list);
            }
            pageIndex += list.size();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (view != null) {
            Toast.makeText(view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
            // Progress is hidden after the toast so the view does not stay in its loading state
            // after a failure.
            view.hideProgress();
        }
    }
}
