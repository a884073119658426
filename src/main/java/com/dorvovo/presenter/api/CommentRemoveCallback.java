/*
 * Routes the result of a comment-delete request started by CommentEditPresenter to its view,
 * tagging success with the list position the request was made for. Each handler checks
 * presenter.view at call time, so nothing reaches the view after destroy.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

class CommentRemoveCallback implements Callback<DeleteResponse> {
    private final CommentEditPresenter presenter;
    private final int position;

    CommentRemoveCallback(CommentEditPresenter presenter, int position) {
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
    public void onSuccess(DeleteResponse result) {
        if (presenter.view != null) {
            presenter.view.onCommentDeleted(result, position);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
