/*
 * Presenter for a showbox's video list, with paging state held partly here (pageIndex) and partly
 * in the model (pages and timestamp). onPlayStateChanged loads a page for the given showbox id.
 * onSuccess replaces the list on the first page and appends later ones. onTimeChanged and
 * setPageIndex keep both sides in step.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.PlayerControlView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.List;

public class ShowboxVideosPresenter extends PageState implements Callback<List<Video>>, PlayerControlView {
    private com.dorvovo.presenter.view.VideoFlowView view;
    private com.dorvovo.presenter.callback.ShowboxVideosSource model;

    public ShowboxVideosPresenter(com.dorvovo.presenter.view.VideoFlowView view) {
        this.view = view;
        model = new com.dorvovo.presenter.api.ShowboxVideosModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(List<Video> videos) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showVideos(videos);
            } else {
                view.appendVideos(videos);
            }
            // Counts the items received: after pages of 20 and 20 it is 40, so the next result
            // appends.
            pageIndex += videos.size();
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
    public void onPlayStateChanged(int showboxId) {
        if (view != null) {
            model.loadVideos(showboxId, this);
        }
    }

    @Override
    public void onTimeChanged(long time) {
        model.setTimestamp(time);
        // A zero time restarts paging. pageIndex and the model's pages both go back to 0, so the
        // next success replaces the list.
        if (time == 0) {
            pageIndex = 0;
            model.setPages(0);
        }
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // Both are set together so the presenter's first-page check and the model's pages value
        // stay equal.
        model.setPages(pageIndex);
    }

    @Override
    public void destroy() {
        view = null;
    }
}
