/*
 * Receives the result of clearing a user's recent videos and reports it on the presenter's view,
 * read through its package-visible field, so once the presenter's view is null no method touches a
 * view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.common.Callback;

class ClearRecentCallback implements Callback<DeleteResponse> {
    final RecentVideosPresenter2 presenter;

    ClearRecentCallback(RecentVideosPresenter2 presenterinp) {
        presenter = presenterinp;
    }

    @Override
    public void onFinished() {
        if (presenter.view != null) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(DeleteResponse deleteResponse) {
        if (null != presenter.view) {

            presenter.view.showCleared(deleteResponse);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (presenter.view != null) {
            // Errors only show a toast; progress is not hidden here.
            Toast.makeText(presenter.view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
