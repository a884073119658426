/*
 * Connects a CountTypeView to comment-count loading. onCropChanged asks for a video's full count,
 * and onCropRectChanged asks for a count filtered by start, end and type. Both pass this presenter
 * as the callback and do nothing once destroy has cleared the view. Each count is shown with the
 * video type tag, an empty result shows the empty view, and errors are shown as a toast before the
 * progress indicator is hidden.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.utils.TypeEnum;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.callback.CommentCountRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.CropView;
import com.dorvovo.presenter.view.CountTypeView;

public class VideoCountPresenter implements Callback<CountResponse>, CropView {
    private CountTypeView view;
    private CommentCountRepo model;

    public VideoCountPresenter(CountTypeView view) {
        this.view = view;
        model = new VideoCountModel();
    }

    @Override
    public void onCropChanged(int videoId) {
        if (view != null) model.loadCount(videoId, this);
    }

    /**
     * start, end and type make the count filter.
     */
    @Override
    public void onCropRectChanged(int videoId, int start, int end, int type) {
        if (view != null) model.loadFilteredCount(videoId, start, end, type, this);
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(CountResponse data) {
        if (view != null) {
            // The same video tag is used for both filtered and unfiltered counts.
            view.showCount(data, TypeEnum.video);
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
    public void destroy() {
        view = null;
    }
}
