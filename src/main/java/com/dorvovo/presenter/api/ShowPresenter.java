/*
 * Loads a single show whenever onCollectChanged fires. The view then gets the show on success, the
 * empty view on finish, or a toast with progress hidden on error. All view calls are skipped once
 * destroy clears the view, including results that arrive late.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.CollectView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.Show;

public class ShowPresenter implements Callback<Show>, CollectView {
    private com.dorvovo.presenter.view.ShowView view;
    private com.dorvovo.presenter.callback.ShowSource model;

    public ShowPresenter(com.dorvovo.presenter.view.ShowView view) {
        this.view = view;
        model = new ShowModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(Show show) {
        if (view != null) {
            view.showShow(show);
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
    public void onCollectChanged(int showId) {
        // The view check comes first, so no request starts after destroy.
        if (view != null) {
            model.loadShow(showId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
