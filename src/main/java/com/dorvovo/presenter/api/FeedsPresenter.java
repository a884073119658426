/*
 * Drives a VideoFlowView over the feed model, with a default page size of 20. Playback events load
 * a page of that size, and buffer events load a page of the size they carry, both only while a
 * view is attached. The first page replaces the shown videos and later pages append. pageIndex
 * counts the videos received so far, and setting it to 0 also calls refresh on the model.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.List;

import com.dorvovo.presenter.callback.VideoFeedModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.PlaybackView;
import com.dorvovo.presenter.view.VideoFlowView;

public class FeedsPresenter extends PageState implements Callback<List<Video>>,
        PlaybackView {
    private VideoFlowView view;
    private VideoFeedModelApi model;

    public FeedsPresenter(VideoFlowView view) {
        this.pageSize = 20;
        this.view = view;
        model = new FeedsModel();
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
    public void onSuccess(List<Video> data) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showVideos(data);
            } else {
                view.appendVideos(data);
            }
            // Example: pages of 20 and then 20 leave pageIndex at 40, and an empty page leaves it
            // unchanged.
            pageIndex += data.size();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    /**
     * @see PlaybackView#onPlaybackStateChanged(int)
     */
    @Override
    public void onPlaybackStateChanged(int userId) {
        if (view != null) model.loadVideos(userId, pageSize, this);
    }

    @Override
    public void onBufferProgress(int userId, int pageSize) {
        if (view != null) {
            model.loadVideos(userId, pageSize, this);
        }
    }

    @Override
    public void setPageIndex(int pageIndex) {
        if (model != null) {
            if (pageIndex == 0) {
                model.refresh();
            }
            this.pageIndex = pageIndex;
        }
    }

    @Deprecated
    @Override
    public void onTimeChanged(long position) {
        // The position is narrowed to int and used as the page index, so the model is refreshed
        // only when the position is 0.
        setPageIndex((int)position);
    }
}
