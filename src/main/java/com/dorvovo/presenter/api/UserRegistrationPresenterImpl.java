/*
 * Registers a new user once an upload finishes. onUploadFinished reads every form field from the
 * view and sends them to UserRegistrationRemoteSource with this presenter as the callback. Success
 * shows the created user, and errors show a toast and hide progress. Once destroy clears the view,
 * no registration starts and results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.CreateUserResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.callback.DateRangeCallback;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.UploadView;
import com.dorvovo.presenter.view.CreateUserView;

public class UserRegistrationPresenterImpl implements Callback<CreateUserResponse>, UploadView {

    private CreateUserView view;
    private DateRangeCallback source;

    public UserRegistrationPresenterImpl(CreateUserView view) {
        this.view = view;
        this.source = new UserRegistrationRemoteSource();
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
    public void onSuccess(CreateUserResponse result) {
        if (view != null)
            view.showResult(result);
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onUploadFinished() {
        // Each field is read from the view at call time; none is stored on the presenter.
        if(view != null)
            source.registerUser(view.getBirthday(), view.getAvatarId(), view.getGender(), view.getPhoneNumber(),
                view.getCode(),
                view.getNickname(), view.getPassword(), this);
    }
}
