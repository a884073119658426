/*
 * Presenter that reports a comment when the view signals onResized, acting as the callback for its
 * own CommentReportModel request. The comment id is kept in a field so onSuccess can hand it to
 * the view with the CreateResponse. After destroy, no report is sent and results no longer reach
 * the view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.CommentReportModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.CreateCountPresenter;
import com.dorvovo.presenter.view.CreateCountView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

public class CommentReportPresenter2 implements Callback<CreateResponse>, CreateCountPresenter {

    private CreateCountView view;
    private CommentReportModelApi model;

    /**
     * Holds only the latest id: if two reports overlap, both successes are delivered with the id
     * of the later call.
     */
    private int commentId;

    public CommentReportPresenter2(CreateCountView view) {
        this.view = view;
        model = new CommentReportModel();
    }

    @Override
    public void onResized(int userId, int commentId) {
        if (view != null) {
            this.commentId = commentId;
            model.report(userId, commentId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(CreateResponse result) {
        if (view != null) {
            view.onReportSuccess(result, commentId);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
