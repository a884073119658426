/*
 * Fetches an image upload token and hands it to an UploadTokenView. onBalanceRefreshed starts
 * UploadTokenLoader with this presenter as the callback. Success, error and finish come back here
 * and reach the view only while destroy has not cleared it.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.UploadToken;

import com.dorvovo.presenter.callback.UploadTokenRepo;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.view.UploadTokenView;

public class UploadTokenPresenter implements Callback<UploadToken>
        , com.dorvovo.presenter.presenter.UploadTokenPresenter {
    private UploadTokenView view;
    private UploadTokenRepo loader;

    public UploadTokenPresenter(UploadTokenView view) {
        this.view = view;
        loader = new UploadTokenLoader();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if(null!=view)view.showEmptyView();
    }

    @Override
    public void onSuccess(UploadToken obj) {
        if(null!=view)view.showUploadToken(obj);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(null!=view){
            Toast.makeText(view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onBalanceRefreshed() {
        // Unlike the other handlers, this starts a request even after destroy. The null checks in
        // the callbacks then drop its results.
        loader.load(this);
    }
}
