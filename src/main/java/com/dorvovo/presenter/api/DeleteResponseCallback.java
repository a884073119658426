/*
 * Passes the result of deleting the item at one list position to the view of a
 * CommentActionPresenter. It checks owner.view at each call, so nothing reaches a view that has
 * been set to null. On error it shows the message as a short toast and tells the view nothing
 * else.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.common.Callback;

class DeleteResponseCallback implements Callback<DeleteResponse> {
    final CommentActionPresenter owner;
    final int position;
    DeleteResponseCallback(CommentActionPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onFinished() {
        if(null!=owner.view)owner.view.showEmptyView();
    }

    @Override
    public void onSuccess(DeleteResponse obj) {
        if(null!=owner.view)owner.view.showDeleted(obj,position);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(null!=owner.view) {
               Toast.makeText(owner.view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
