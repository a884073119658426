/*
 * Callback for one add-interest-category request. It forwards the server's reply to the view of
 * the presenter it was built with, and keeps the category id so the view knows which category the
 * reply is for. Each method first checks presenter.view, which destroy() clears, so replies that
 * arrive after that are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

class AddCategoryCallback implements Callback<CreateResponse>{
    final InterestCategoryPresenter presenter;
    final int categoryId;
    AddCategoryCallback(InterestCategoryPresenter presenter, int id){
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
    public void onSuccess(CreateResponse response) {
        if(presenter.view != null){
            presenter.view.showCreated(response, categoryId);

        }
    }
    @Override
    public void onError(ErrorInfo error){
        if(presenter.view != null){
            // This code and status pair is handled like a success: a response carrying the
            // requested id is built, so the view updates the same way as after a normal create.
            if(error.getCode() == 242 && error.getStatusCode() == 400){
                // 分类已经添加了
                CreateResponse rsp = new CreateResponse();
                rsp.setId(categoryId);
                presenter.view.showCreated(rsp, categoryId);
            }else {
                Toast.makeText(presenter.view.getContext(), error.getErrorMsg(),
                        Toast.LENGTH_SHORT).show();
                presenter.view.hideProgress();
            }
        }
    }
}
