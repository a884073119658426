/*
 * Delivers a like result to the view of the CommentLikePresenter it was built with, together with
 * the comment id captured then. Each method reads presenter.view when it runs, so a presenter
 * destroyed before the response arrives gets no screen updates. An error only shows a toast with
 * the server message, and onFinished shows the empty view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

class LikeCallback implements Callback<CreateResponse> {

    final CommentLikePresenter presenter;
    final int commentId;

    LikeCallback(CommentLikePresenter presenter, int commentId) {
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
    public void onSuccess(CreateResponse createResponse) {
        if (null != presenter.view) {
            presenter.view.onCommentCreated(createResponse, commentId);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != presenter.view) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
