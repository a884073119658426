/*
 * Callback for one remove-interest-category request. On success it passes the DeleteResponse and
 * the stored category id to showDeleted. On failure it toasts the server message and hides
 * progress, and on completion it shows the empty view. It reads presenter.view on each call, so
 * after the presenter's destroy() every result is ignored.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

class DeleteCategoryCallback implements Callback<DeleteResponse>{
    final InterestCategoryPresenter presenter;
    final int categoryId;
    DeleteCategoryCallback(InterestCategoryPresenter presenter, int id){
        this.presenter = presenter;
        this.categoryId = id;
    }
    @Override
    public void onFinished() {
        if(presenter.view != null){
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(DeleteResponse response) {
        if(presenter.view != null){
            presenter.view.showDeleted(response, categoryId);
        }
    }
    @Override
    public void onError(ErrorInfo error){
        if(presenter.view != null){
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(),
                    Toast.LENGTH_SHORT).show();
            presenter.view.hideProgress();
        }
    }
}
