/*
 * Handles the result of removing a user's delayed videos for VideoDelayPresenter, passing the
 * DeleteResponse to the view or showing the error as a toast. It carries no video id and, unlike
 * the create and cancel callbacks, posts no VideoDelayEvent.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

class DelayRemoveCallback implements Callback<DeleteResponse> {
    private final VideoDelayPresenter presenter;

    DelayRemoveCallback(VideoDelayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinished() {
        if (presenter.view != null) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(DeleteResponse result) {
        if (presenter.view != null) {
            presenter.view.onDelayRemoved(result);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
