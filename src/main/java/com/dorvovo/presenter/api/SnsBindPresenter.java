/*
 * Links the social account from an UpdateSnsView to the logged-in user. onSearchCleared takes the
 * user id from LoginSession and the account data from the view, then starts the request with this
 * presenter as the callback. onSuccess shows the UpdateResponse, onError toasts the message and
 * hides progress, and onFinished shows the empty view. After destroy all of these do nothing.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SnsLoginCallback;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.AccountPresenter;
import com.dorvovo.presenter.view.UpdateSnsView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.UpdateResponse;

public class SnsBindPresenter implements Callback<UpdateResponse>,AccountPresenter {
    private UpdateSnsView view;
    private SnsLoginCallback model;

    public SnsBindPresenter(UpdateSnsView registerSnsView) {
        view = registerSnsView;
        model = new SnsBindModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(UpdateResponse result) {
        if (view != null) {
            view.showResult(result);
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
    public void onSearchCleared() {
        if (view != null) {
            // The id is read when the call is made, so it belongs to whoever is logged in when the
            // bind starts.
            int userId = LoginSession.getInstance().getUserId();
            model.bindSns(userId, view.getSnsLogin(), this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
