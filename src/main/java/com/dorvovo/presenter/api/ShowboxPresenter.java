/*
 * Reloads one showbox each time onFollowChanged is called, passing the given id as the showbox id.
 * The result goes to the view: the showbox on success, the empty view on finish, and a toast plus
 * hidden progress on error. Once destroy nulls the view, no request starts and late callbacks do
 * nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.FollowView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Showbox;

public class ShowboxPresenter implements Callback<Showbox>, FollowView {
    private com.dorvovo.presenter.view.ShowboxView view;
    private com.dorvovo.presenter.callback.ShowboxSource model;

    public ShowboxPresenter(com.dorvovo.presenter.view.ShowboxView view) {
        this.view = view;
        model = new ShowboxModel();
    }

    @Override
    public void onFollowChanged(int showId) {
        if (view != null) {
            model.loadShowbox(showId, this);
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
    public void onSuccess(Showbox showbox) {
        if (view != null) {
            view.showShowbox(showbox);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
