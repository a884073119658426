/*
 * Loads the number of videos in a show for a CountView. onReported starts the request, with this
 * presenter as the callback, only while a view is attached. onSuccess shows the count, onError
 * toasts the message and hides progress, and onFinished shows the empty view. destroy clears the
 * view so that later callbacks do nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.ShowVideoCountSource;
import com.dorvovo.presenter.presenter.ReportView;
import com.dorvovo.presenter.view.CountView;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.ErrorInfo;

public class ShowVideoCountPresenter implements Callback<CountResponse>,ReportView{
    private CountView view;
    private ShowVideoCountSource model;

    public ShowVideoCountPresenter(CountView countView) {
        view = countView;
        model = new ShowVideoCountModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(CountResponse result) {
        if (view != null) {
            view.showCount(result);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onReported(final int showId) {
        if (view != null) {
            model.loadVideoCount(showId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
