/*
 * Sends user profile updates and shows the result in a UserUpdateView. onProfileRefreshed takes
 * the update from the view itself, while onProfileUpdated uses the one passed in. Both hand it to
 * UserUpdater with this presenter as the callback, and both do nothing once destroy has cleared
 * the view.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.UpdateResponse;
import io.swagger.client.model.UserUpdate;

import com.dorvovo.presenter.callback.UserUpdateCallback;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.view.UserUpdateView;

public class UserUpdatePresenter implements Callback<UpdateResponse>
        , com.dorvovo.presenter.presenter.UserUpdatePresenter {
    private UserUpdateView view;
    private UserUpdateCallback updater;

    public UserUpdatePresenter(UserUpdateView view) {
        this.view = view;
        updater = new UserUpdater();
    }

    @Override
    public void onFinished() {
        if (null != view) view.showEmptyView();
    }

    @Override
    public void onSuccess(UpdateResponse obj) {
        // A result that arrives after destroy is dropped by the null check, and so are errors and
        // the finish call.
        if (null != view) view.showUpdateResult(obj);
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
    public void onProfileRefreshed() {
        if (null != view) updater.update(view.getUpdate(),this);
    }

    @Override
    public void onProfileUpdated(UserUpdate update) {
       if(null!=view)updater.update(update, this);
    }

    @Override
    public void destroy() {
        view = null;
    }
}
