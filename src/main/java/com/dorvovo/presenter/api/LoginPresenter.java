/*
 * Presenter for phone-and-password login. A list refresh triggers a check of the phone from the
 * view and, if it passes, a login request through the repo with itself as the callback. The
 * LoginResp, errors and completion then go back to the view. destroy() nulls the view, and every
 * path checks it before use.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.LoginContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.view.LoginRespView;
import com.velnonex.baselibrary.encoding.PhoneChecker;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.LoginResp;

public class LoginPresenter implements Callback<LoginResp>, com.dorvovo.presenter.presenter.ListRefreshView {
    private LoginContract repo;
    private LoginRespView view;
    public LoginPresenter(LoginRespView view){
        this.view = view;
        this.repo = new LoginRepo();
    }


    @Override
    public void onListRefreshed() {
        if(view != null){
            String phone = view.getPhone();
            // The phone is checked directly, with no separate empty-field case. A failed check
            // shows the invalid-phone toast and sends no request.
            if(!PhoneChecker.isPhoneNumber(phone)) {
                Toast.makeText(view.getContext(), com.dorvovo.app.R.string.invalid_phone,
                        Toast.LENGTH_SHORT).show();
            }else{
                repo.loginByPhone(phone, view.getPassword(), this);

            }
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if(view != null){
            view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(LoginResp response) {
        if(view != null){
            view.showLogin(response);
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
}
