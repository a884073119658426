/*
 * Loads a video's segments for a segment view whenever the sort changes and passes the result
 * straight to the view. Errors hide progress and are logged rather than shown to the user, and the
 * log happens even after destroy.
 */
package com.dorvovo.presenter.api;

import android.util.Log;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.SegmentMsg;

import com.dorvovo.presenter.callback.SegmentModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.SortView;
import com.dorvovo.presenter.view.SegmentMsgView;

public class SegmentPresenter implements Callback<SegmentMsg>, SortView {

    private SegmentModelApi model;
    private SegmentMsgView view;

    public SegmentPresenter(SegmentMsgView view) {
        this.view = view;

        model = new SegmentModel();
    }

    @Override
    public void onSortChanged(int videoId) {
        if (view != null) {
            // videoId from the sort event selects which video's segments are requested; nothing is
            // requested once destroy has cleared the view.
            model.loadSegments(videoId, this);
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
    public void onSuccess(SegmentMsg segmentMsg) {
        if (view != null) {
            view.showSegments(segmentMsg);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (view != null) {
            view.hideProgress();
        }
        Log.e("network", errorInfo.getErrorMsg());
    }
}
