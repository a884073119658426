/*
 * Routes the result of a comment-create request to the view held by a CommentLikePresenter2,
 * tagging success with the list position the request was made for. Every handler reads
 * presenter.view at call time and skips the view once it is null, so a request that finishes after
 * the view is gone changes nothing on screen.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

class CommentCreateCallback implements Callback<CreateResponse> {
    private final CommentLikePresenter2 presenter;
    private final int position;

    CommentCreateCallback(CommentLikePresenter2 presenter, int position) {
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
    public void onSuccess(CreateResponse result) {
        if (presenter.view != null) {
            presenter.view.onCommentCreated(result, position);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
