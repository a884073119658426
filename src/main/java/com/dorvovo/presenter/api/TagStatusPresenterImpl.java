/*
 * Fetches a user's recommend-tag status when onRemoved is called and shows it in a
 * UserTagStatusView. The presenter is its own callback, and errors show a short toast and hide
 * progress. Once destroy clears the view, no fetch starts and results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.UserRecommendTagStatus;

import com.dorvovo.presenter.callback.TagStatusSource;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.VideoRemoveView;
import com.dorvovo.presenter.view.UserTagStatusView;

public class TagStatusPresenterImpl implements Callback<UserRecommendTagStatus>, VideoRemoveView {

    private UserTagStatusView view;
    private TagStatusSource source;
    public TagStatusPresenterImpl(UserTagStatusView view) {
        this.view = view;
        this.source = new TagStatusRemoteSource();
    }

    @Override
    public void onRemoved(int userId) {
        if(view != null)
            source.fetchTagStatus(userId, this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        // While the view is set, each finish asks for the empty view, whether the request
        // succeeded or failed.
        if (view != null)
            view.showEmptyView();
    }

    @Override
    public void onSuccess(UserRecommendTagStatus result) {
        if (view != null)
            view.showStatus(result);
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }
}
