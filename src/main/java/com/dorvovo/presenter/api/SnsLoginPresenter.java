/*
 * Signs in with the social account data taken from a LoginView. onHistoryCleared starts the
 * request, with this presenter as the callback, only while a view is attached. onSuccess shows the
 * LoginResp, onError toasts the message and hides progress, and onFinished shows the empty view.
 * destroy clears the view so results that arrive later are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SnsRegisterCallback;
import com.dorvovo.presenter.presenter.HistoryView;
import com.dorvovo.presenter.view.LoginView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.LoginResp;

public class SnsLoginPresenter implements Callback<LoginResp>,HistoryView {
    private LoginView view;
    private SnsRegisterCallback model;

    public SnsLoginPresenter(LoginView loginView) {
        view = loginView;
        model = new SnsLoginModel();
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(LoginResp result) {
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
    public void onHistoryCleared() {
        if (view != null) {
            model.registerSns(view.getSnsLogin(), this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
