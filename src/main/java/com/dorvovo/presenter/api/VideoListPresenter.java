/*
 * Connects a VideoListView to a VideoListModel and keeps the offset position for plain paging.
 * onVideoSelected starts an offset load, updateItemState a flag load and showEmptyState an in-show
 * load, each with this presenter as the callback. onResult routes each batch by its type.
 * setReverse, setPageSize, setOffset and updateProgress change what the next request uses, so they
 * must be called before the load they should affect. After destroy, loads are not started and
 * results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.callback.VideoListSource;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.view.ShowVideoListView;
import com.dorvovo.presenter.view.VideoListView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.List;

/**
 * Drives the video list. Offset paging tags results none; flag paging and the initial load use
 * other types, which only a ShowVideoListView can show.
 */
public class VideoListPresenter extends ResultCallback<List<Video>, ShowVideoListPresenter.VideoListType> implements ShowVideoListPresenter {
    private VideoListView view;
    private VideoListSource model;
    private boolean reverse = false;
    protected int pageSize = 10;
    protected int offset = 0;
    protected boolean finished = false;

    public VideoListPresenter(VideoListView videoListView) {
        view = videoListView;
        model = new VideoListModel();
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
    public void onResult(List<Video> videos, VideoListType type) {
        if (view != null) {
            if (type == VideoListType.none) {
                // offset counts videos received. With pageSize 10, a first page sets it to 10, and
                // the next none page is appended, not shown afresh.
                if (offset == 0) {
                    view.showVideos(videos);
                } else {
                    view.appendVideos(videos);
                }
                 offset += videos.size();
            } else if (view instanceof ShowVideoListView) {
                ((ShowVideoListView)view).showVideosByType(videos, type);
            }
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    public void setReverse(boolean r) {
        reverse = r;
    }

    @Override
    public void onVideoSelected(final int showId) {
        if (view != null) {
            model.loadVideosByOffset(reverse, showId, pageSize, offset, this);
        }
    }

    @Override
    public void updateItemState(int showId, boolean left) {
        if (this.view != null) {
            // Here left chooses the reverse direction in the model, so the load uses nextFlag and
            // pageLimit, not cursor and limit.
            model.loadVideosByFlag(left, showId, this);
        }
    }

    @Override
    public void showEmptyState(int showId) {
        if (view != null) {
            model.loadVideosInShow(showId, this);
        }
    }

    @Override
    public void updateProgress(long nextFlag, long cursor) {
        ((VideoListModel)model).setFlags(nextFlag, cursor);
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void setOffset(int off) {
        offset = off;
    }

    public int getOffset() { return offset;}

}
