/*
 * Presenter that loads a video when the view reports a scroll and, as its own callback, shows the
 * Video or toasts the error and hides progress. onFinished shows the empty view. After destroy the
 * view is null, so no new load starts and late results are ignored.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.VideoModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.ScrollView;
import com.dorvovo.presenter.view.VideoView2;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

public class VideoPresenter implements Callback<Video>, ScrollView {

    private VideoView2 view;
    private VideoModelApi model;

    public VideoPresenter(VideoView2 view) {
        this.view = view;
        model = new VideoModel();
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
    public void onSuccess(Video result) {
        if (view != null) {
            view.showVideo(result);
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
    public void onScrolled(int videoId) {
        if (view != null) {
            // Each scroll starts a new load and earlier loads are not cancelled here, so results
            // are shown in the order the tasks finish.
            model.loadVideo(videoId, this);
        }
    }

}
