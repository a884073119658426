/*
 * Drives an album list view through a paged load: a click starts a request unless one is already
 * in flight, and results either replace or extend the shown albums. The loading flag is raised
 * before the request and cleared only in onFinished, so no second request starts until onFinished
 * has run. pageIndex counts albums received so far.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.Album;
import io.swagger.client.model.ErrorInfo;

import java.util.List;

import com.dorvovo.presenter.callback.CommentReportApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.AlbumListPresenter;
import com.dorvovo.presenter.view.AlbumListView;

public class AlbumsPresenter extends PageState implements Callback<List<Album>>, AlbumListPresenter {
    private CommentReportApi model;
    private AlbumListView view;

    public AlbumsPresenter(AlbumListView view) {
        this.view = view;

        model = new AlbumsModel();
    }

    @Override
    public void onItemClicked(int itemId) {
        // A click while a request is outstanding is ignored.
        if (loading) {
            return;
        }
        loading = true;
        if (view != null) {
            // pageIndex is the running item count, passed as the page argument; itemId is the page
            // size the screen asks for.
            model.loadAlbums(pageIndex, itemId, this);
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
        loading = false;
    }

    @Override
    public void onSuccess(List<Album> albums) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showAlbums(albums);
            } else {
                view.appendAlbums(albums);
            }
            // After a first batch of 20 albums pageIndex is 20, and the next click sends 20 as the
            // page argument.
            pageIndex += albums.size();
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
