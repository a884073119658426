/*
 * Receives the result of inserting a comment for a CommentActionPresenter and passes it to that
 * presenter's view. It reads owner.view at each call, so nothing reaches a view that has been set
 * to null. On error it shows the message as a toast and calls onInsertFailed.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.TopicCommentInsert;

import com.dorvovo.presenter.common.Callback;

class CommentInsertCallback implements Callback<CreateResponse>{
    final CommentActionPresenter owner;
    /**
     * Passed back with the response so the view knows which comment was added.
     */
    final TopicCommentInsert insert;
    CommentInsertCallback(CommentActionPresenter owner, TopicCommentInsert insert) {
        this.owner = owner;
        this.insert = insert;
    }
    @Override
    public void onFinished() {
        if(null!=owner.view)owner.view.showEmptyView();
    }

    @Override
    public void onSuccess(CreateResponse obj) {
        if(null!=owner.view)owner.view.showInserted(obj,insert);
    }

    @Override
    public void onError(ErrorInfo error) {
        if(null!=owner.view) {
            Toast.makeText(owner.view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            owner.view.onInsertFailed();
        }
    }

}
