/*
 * Handles the outcome of a delete request for a FollowPresenter, reading that presenter's view
 * field on every call so a view cleared later is seen. A result goes to onDeleted with the show
 * id. An error becomes a short toast and hides progress, and completion shows the empty view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.ResultCallback;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

class DeleteCallback extends ResultCallback<DeleteResponse, Integer> {
    final FollowPresenter presenter;

    DeleteCallback(FollowPresenter followPresenter){
        presenter = followPresenter;
    }

    @Override
    public void onResult(DeleteResponse result, Integer showId) {
        if (presenter.view != null) {
            presenter.view.onDeleted(result, showId);
        }

    }

    @Override
    public void onFinished() {
        if (presenter.view != null) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            presenter.view.hideProgress();
        }
    }
}
