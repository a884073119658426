/*
 * Delivers an unlike result to the view of its CommentLikePresenter, passing the DeleteResponse
 * with the comment id captured at construction to onCommentDeleted. presenter.view is read when
 * each method runs, so after destroy nothing reaches the screen. An error only shows a toast with
 * the server message; onFinished shows the empty view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

class UnlikeCallback implements Callback<DeleteResponse> {

    final CommentLikePresenter presenter;
    final int commentId;

    UnlikeCallback(CommentLikePresenter presenter, int commentId) {
        this.presenter = presenter;
        this.commentId = commentId;
    }

    @Override
    public void onFinished() {
        if (null != presenter.view) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(DeleteResponse deleteResponse) {
        if (null != presenter.view) {
            presenter.view.onCommentDeleted(deleteResponse, commentId);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != presenter.view) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
