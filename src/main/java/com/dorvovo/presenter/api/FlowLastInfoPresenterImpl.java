/*
 * Loads the latest flow info for the logged-in user and shows it in a RecommendFlowView.
 * onRefreshed starts a fetch through FlowLastInfoRemoteSource with this presenter as the callback,
 * and the callback methods then update the view. After destroy clears the view, every callback
 * result is dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.RecommendFlowLastInfo;

import com.dorvovo.presenter.callback.FlowLastInfoSource;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.FlowInfoPresenter;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.view.RecommendFlowView;

public class FlowLastInfoPresenterImpl implements Callback<RecommendFlowLastInfo>,
        FlowInfoPresenter {

    private RecommendFlowView view;
    private FlowLastInfoSource source;

    public FlowLastInfoPresenterImpl(RecommendFlowView view) {
        this.view = view;
        this.source = new FlowLastInfoRemoteSource();
    }

    @Override
    public void onRefreshed() {
        // The user id is read from LoginSession on each refresh, not at construction, so a change
        // of login between refreshes is picked up.
        source.fetchFlowInfo(LoginSession.getInstance().getSafeUserId(), this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null)
            view.showEmptyView();
    }

    @Override
    public void onSuccess(RecommendFlowLastInfo result) {
        if (view != null) {
            view.showLastInfo(result);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
