/*
 * Reports the result of removing one video from a user's recent list to the presenter's view. It
 * remembers the video id so showDeleted is told which entry the response belongs to. View access
 * goes through the presenter's field, so after destroy nothing reaches the view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.common.Callback;

class DeleteRecentVideoCallback implements Callback<DeleteResponse> {
    final RecentVideosPresenter2 presenter;
    final int videoId;

    DeleteRecentVideoCallback(RecentVideosPresenter2 presenterinp, int videoId) {
        presenter = presenterinp;
        this.videoId = videoId;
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

            presenter.view.showDeleted(deleteResponse, videoId);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
