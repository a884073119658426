/*
 * Presenter that binds a phone number to the logged-in account. When the modal is dismissed, it
 * reads phone, code and password from the view and hands them to the repo with itself as the
 * callback. Success, failure and completion then come back here and are shown on the view.
 * destroy() clears the view, and the trigger and every callback check it first, so nothing runs
 * against a destroyed view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.BindPhoneContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.ModalView;
import com.dorvovo.presenter.view.UpdateView;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.UpdateResponse;

public class BindPhonePresenter implements Callback<UpdateResponse>, ModalView {
    private BindPhoneContract repo;
    private UpdateView view;
    public BindPhonePresenter(UpdateView view){
        this.view = view;
        this.repo = new BindPhoneRepo();
    }


    @Override
    public void destroy() {
        this.view = null;
    }

    @Override
    public void onFinished() {
        if(view != null){
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(UpdateResponse response) {
        if(view != null){
            view.showUpdate(response);
        }
    }

    @Override
    public void onError(ErrorInfo error){
        if(view != null){
            Toast.makeText(view.getContext(), error.getErrorMsg(),
                    Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onModalDismissed() {
        if(view != null){
          repo.bindPhone(view.getPhone(), view.getCode(), view.getPassword(), this);
        }
    }
}
