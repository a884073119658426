/*
 * Presenter for logging out: a pull release starts the repo's logout with itself as the callback,
 * and the result goes to the view's showDelete.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.LogoutContract;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.view.DeleteResponseView;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

public class LogoutPresenter implements Callback<DeleteResponse>, com.dorvovo.presenter.presenter.PullView {
    private LogoutContract repo;
    private DeleteResponseView view;
    public LogoutPresenter(DeleteResponseView view){
        this.view = view;
        repo = new LogoutRepo();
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
    public void onSuccess(DeleteResponse response) {
        if(view != null){
            view.showDelete(response);
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        // Failure shows no message; the view receives showDelete(null) instead, so it must handle
        // a null response.
        if(view != null) {
          view.showDelete(null);
        }
    }

    @Override
    public void onPullReleased() {
        // There is no view check here; the callbacks check it, so a logout started after destroy()
        // still runs but shows nothing.
        repo.logout(this);
    }
}
