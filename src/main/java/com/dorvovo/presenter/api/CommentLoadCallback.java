/*
 * Passes the result of loading one TopicComment to the owner's view, along with the list position
 * it was requested for. Each method reads owner.view when it is called and does nothing if it is
 * null.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.TopicComment;

import com.dorvovo.presenter.common.Callback;

class CommentLoadCallback implements Callback<TopicComment> {
    final CommentActionPresenter owner;
    /**
     * Position handed back unchanged to showComment with the loaded comment.
     */
    final int position;
    CommentLoadCallback(CommentActionPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onFinished() {
        if(null!=owner.view)owner.view.showEmptyView();
    }

    @Override
    public void onSuccess(TopicComment obj) {
        if(null!=owner.view)owner.view.showComment(obj,position);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(null!=owner.view) {
               Toast.makeText(owner.view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
