/*
 * Routes the VideoComment loaded for CommentEditPresenter to its view as an update at the given
 * list position, or shows the error message as a toast. Each handler checks presenter.view at call
 * time, so nothing reaches the view after destroy.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.VideoComment;

class CommentReportCallback implements Callback<VideoComment> {
    private final CommentEditPresenter presenter;
    private final int position;

    CommentReportCallback(CommentEditPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFinished() {
        if (presenter.view != null) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(VideoComment result) {
        if (presenter.view != null) {
            presenter.view.onCommentUpdated(result, position);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
