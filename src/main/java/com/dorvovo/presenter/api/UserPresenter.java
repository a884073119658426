/*
 * Loads a user and shows it in a UserView. onBannerClicked starts UserLoader for the given id with
 * this presenter as the callback. The user, the error path (a toast and hidden progress) and the
 * final onFinished come back here. The request starts even after destroy, but its results then
 * reach no view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.User;

import com.dorvovo.presenter.callback.UserRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.presenter.BannerView;
import com.dorvovo.presenter.view.UserView;

public class UserPresenter implements Callback<User>
        , BannerView {
    private UserView view;
    private UserRepo loader;

    public UserPresenter(UserView view) {
        this.view = view;
        loader = new UserLoader();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (null != view) view.showEmptyView();
    }

    @Override
    public void onSuccess(User obj) {
        if (null != view) view.showUser(obj);
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != view) {
            Toast.makeText(view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onBannerClicked(int userId) {
        loader.load(userId, this);
    }
}
