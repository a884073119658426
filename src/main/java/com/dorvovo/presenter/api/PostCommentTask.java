/*
 * Creates a topic comment: doBackground posts the TopicCommentInsert built by
 * CommentActionPresenter.onUploadResult through the shared DefaultApi instance and returns the
 * CreateResponse. The insert is stored as given, not copied.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.TopicCommentInsert;

class PostCommentTask extends CallbackTask<CreateResponse> {

    final TopicCommentRepoImpl repo;
    final TopicCommentInsert insert;

    PostCommentTask(TopicCommentRepoImpl repo, Callback callback, TopicCommentInsert insert) {
        super(callback);
        this.repo = repo;
        this.insert = insert;
    }

    @Override
    protected CreateResponse doBackground() throws Throwable {
        return DefaultApi.getInstance().topicCommentsPost(insert);
    }
}
