/*
 * Feeds videos recommended for the current video into a video flow view and receives each result
 * itself. Jumping on the timeline requests a batch; the first result fills the view and later ones
 * are appended, with pageIndex growing by the batch size. Setting the page index also passes it to
 * the model through setPages, so model paging and presenter counting restart together.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.List;

import com.dorvovo.presenter.callback.RecommendVideosModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.TimelineView;
import com.dorvovo.presenter.view.VideoFlowView;

public class RecommendVideosPresenter extends PageState implements Callback<List<Video>>, TimelineView {

    private RecommendVideosModelApi model;
    private VideoFlowView view;

    public RecommendVideosPresenter(VideoFlowView view) {
        this.view = view;

        model = new RecommendVideosModel();
    }

    @Override
    public void onTimelineJumped(int videoId) {
        if (view != null) {
            model.loadRecommendVideos(videoId, this);
        }
    }

    @Override
    public void onTimeChanged(long progress) {

    }

    @Override
    public void setPageIndex(int pi) {
        // PageState's own setter runs first, then the model is told, then pageIndex is assigned
        // again here.
        super.setPageIndex(pi);
        model.setPages(pi);
        this.pageIndex = pi;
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
            // Progress is hidden before the toast is shown.
            view.hideProgress();
            Toast.makeText(view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
