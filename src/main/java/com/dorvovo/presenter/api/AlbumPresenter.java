/*
 * Connects an AlbumView to a SingleItemRepoImpl. onFeedChanged asks the repository to load one
 * item and passes this presenter as the callback. The callback methods then send the item, the
 * empty state or the error on to the view. Each view call is guarded by a null check, so results
 * that arrive after destroy has cleared the view are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.Album;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.callback.SingleItemRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.VideoPresenter;
import com.dorvovo.presenter.view.AlbumView;

public class AlbumPresenter implements Callback<Album>, VideoPresenter {
    private AlbumView view;
    private SingleItemRepo model;

    public AlbumPresenter(AlbumView view) {
        this.view = view;
        model = new SingleItemRepoImpl();
    }

    @Override
    public void onFeedChanged(int crop) {
        if (view != null) {
            model.loadItem(crop, this);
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
    public void onSuccess(Album data) {
        if (view != null) {
            view.showAlbum(data);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            // On failure the error message is shown as a short toast using the view's context, and
            // then the progress indicator is hidden.
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
