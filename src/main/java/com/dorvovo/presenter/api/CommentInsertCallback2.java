/*
 * Delivers the outcome of posting a comment to the CommentEditPresenter's view, passing the sent
 * VideoCommentInsert along with the server's CreateResponse. Like the other edit callbacks, it
 * skips all view work once the presenter's view is null.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.VideoCommentInsert;

class CommentInsertCallback2 implements Callback<CreateResponse> {
    private final CommentEditPresenter presenter;
    private final VideoCommentInsert comment;

    CommentInsertCallback2(CommentEditPresenter presenter, VideoCommentInsert comment) {
        this.presenter = presenter;
        this.comment = comment;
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
            presenter.view.onCommentPosted(result, comment);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            // Failure is also reported to the view through onPostFailed; the remove and report
            // callbacks only show the toast.
            presenter.view.onPostFailed();
        }
    }

}
