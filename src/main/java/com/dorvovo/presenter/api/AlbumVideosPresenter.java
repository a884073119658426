/*
 * Connects a video page view to AlbumVideosModel: a cell change requests a page of album videos,
 * and the presenter itself receives the result as the callback. The first page replaces the view's
 * list and later pages are appended, with pageIndex advancing by each batch's size. Once destroy
 * clears the view, every callback leaves the view alone.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Video;

import java.util.List;

import com.dorvovo.presenter.callback.AlbumVideosModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.AlbumPresenter;
import com.dorvovo.presenter.view.VideoPageView2;

public class AlbumVideosPresenter extends PageState implements Callback<List<Video>>, AlbumPresenter {

    private AlbumVideosModelApi model;
    private VideoPageView2 view;

    public AlbumVideosPresenter(VideoPageView2 view) {
        this.view = view;

        model = new AlbumVideosModel();
    }

    @Override
    public void onCellChanged(int index, int count) {
        if (view != null) {
            // index goes in as the album id, pageIndex as the page and count as the page size.
            model.loadAlbumVideos(index, pageIndex, count, this);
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
            view.hideProgress();
        }
    }
}
