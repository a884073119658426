/*
 * Fetches comment counts for a topic and hands them to a CountTypeView. The presenter is its own
 * callback: onCropChanged asks for the unfiltered count, onCropRectChanged for one narrowed by
 * user and page, and the repository answers through onSuccess, onError and onFinished. Each entry
 * point and each callback checks the view first, so after destroy no request starts and late
 * results are ignored.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.CropView;
import com.dorvovo.presenter.callback.CommentCountRepo;
import com.dorvovo.presenter.utils.TypeEnum;
import com.dorvovo.presenter.view.CountTypeView;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.ErrorInfo;

public class CommentCountPresenter implements Callback<CountResponse>, CropView {

    private CountTypeView view;
    private CommentCountRepo repo;

    public CommentCountPresenter(CountTypeView view) {
        this.view = view;
        this.repo = new CommentCountRepoImpl();
    }

    @Override
    public void onCropChanged(int topicId) {
        if (null != view) {
            repo.loadCount(topicId, this);
        }
    }

    @Override
    public void onCropRectChanged(int topicId, int userId, int pageNum, int pageSize) {
        if (null != view) {
            repo.loadFilteredCount(topicId, userId, pageNum, pageSize, this);
        }
    }

    @Override
    public void onFinished() {
        if (null != view) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(CountResponse countResponse) {
        if (null != view) {
            view.showCount(countResponse, TypeEnum.topic);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            // An error shows a short toast with the server message and stops the progress
            // indicator, leaving the shown count as it was.
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
