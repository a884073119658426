/*
 * Presenter that resets the password for a phone number. When the snackbar is shown, it checks the
 * view's phone and, if the number is valid, sends phone, code and new password through the repo
 * with itself as the callback. The UpdateResponse or the server's error message then goes to the
 * view. destroy() nulls the view, and each method checks it before use.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.ResetPasswordContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.SnackbarView;
import com.dorvovo.presenter.view.UpdateNameView;
import com.velnonex.baselibrary.encoding.PhoneChecker;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.UpdateResponse;

public class ResetPasswordPresenter implements Callback<UpdateResponse>, SnackbarView {
    private ResetPasswordContract repo;
    private UpdateNameView view;
    public ResetPasswordPresenter(UpdateNameView view){
        this.view = view;
        this.repo = new ResetPasswordRepo();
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
    public void onSnackbarShown() {
        if(view != null){
            // An invalid phone only shows the invalid-phone toast; no request is made and progress
            // is not hidden here.
            if(!PhoneChecker.isPhoneNumber(view.getPhone())){
                Toast.makeText(view.getContext(), com.dorvovo.app.R.string.invalid_phone,
                        Toast.LENGTH_SHORT).show();
            }else {
                repo.resetPassword(view.getPhone(),
                        view.getCode(), view.getPassword(), this);
            }
        }
    }
}
