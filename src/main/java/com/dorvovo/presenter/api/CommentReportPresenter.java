/*
 * Reports a comment for a user and passes the result to a CreateCountView. onResized stores the
 * position and hands the request to a ReportCommentExecutor, with this presenter as the callback;
 * success, error and finish then come back here. destroy drops the view, and after that every
 * callback and every new request does nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.callback.CommentReportModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.CreateCountPresenter;
import com.dorvovo.presenter.view.CreateCountView;

public class CommentReportPresenter implements Callback<CreateResponse>
        , CreateCountPresenter {
    private CreateCountView view;
    private CommentReportModelApi executor;

    public CommentReportPresenter(CreateCountView view) {
        this.view = view;
        executor = new ReportCommentExecutor();
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * Holds only the latest position. If a second report starts before the first returns,
     * onSuccess reports the later position for both.
     */
    private int position;
    @Override
    public void onResized(int userId, int position) {
        if(null!=view){
            this.position = position;
            executor.report(userId, position, this);
        }
    }

    @Override
    public void onFinished() {
        if(null!=view)view.showEmptyView();
    }

    @Override
    public void onSuccess(CreateResponse obj) {
        if(null!=view)view.onReportSuccess(obj,position);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(null!=view){
            Toast.makeText(view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
