/*
 * Checks the phone number and SMS code typed into a CreateNameView and sends them for
 * verification. onNotifyCleared reads both fields and stops at the first check that fails, with a
 * toast. Otherwise it starts the request, with this presenter as the callback. onSuccess shows the
 * CreateResponse, onError toasts the server message and hides progress, and onFinished shows the
 * empty view. destroy clears the view so later calls do nothing.
 */
package com.dorvovo.presenter.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorvovo.app.R;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SmsVerifySource;
import com.dorvovo.presenter.presenter.NotifyView;
import com.dorvovo.presenter.view.CreateNameView;
import com.velnonex.baselibrary.encoding.PhoneChecker;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

public class SmsVerifyPresenter implements Callback<CreateResponse>, NotifyView {
    private CreateNameView view;
    private SmsVerifySource model;

    public SmsVerifyPresenter(CreateNameView createNameView) {
        view = createNameView;
        model = new SmsVerifyModel();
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
    public void onSuccess(CreateResponse result) {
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
    public void onNotifyCleared() {
        if (view != null) {
            String phone = view.getPhone();
            String code = view.getCode();
            // The checks run in order: empty phone, then empty code, then phone format. So a blank
            // phone is reported even when the code is blank too.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(view.getContext(), "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)){
                Toast.makeText(view.getContext(),  "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            } else if (!PhoneChecker.isPhoneNumber(phone)) {
                // This message comes from a string resource, while the two empty-field messages
                // are fixed strings.
                Toast.makeText(view.getContext(), R.string.invalid_phone, Toast.LENGTH_SHORT).show();
            } else{
                // Reached only when both fields are non-empty and the phone passes PhoneChecker.
                model.verifyCode(phone, code, this);
            }
        }
    }
}
