/*
 * Runs the single-comment operations used by CommentActionPresenter: load, delete and post each
 * wrap their input and the caller's callback in a LoadCommentTask, DeleteCommentTask or
 * PostCommentTask, passing this repository into the task, and start it through x.task().
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.repo.TopicCommentCallback;

import io.swagger.client.model.TopicCommentInsert;

import org.xutils.x;

public class TopicCommentRepoImpl implements TopicCommentCallback {

    @Override
    public void loadComment(int commentId, Callback callback) {
        x.task().start(new LoadCommentTask(this, callback, commentId));
    }

    @Override
    public void deleteComment(int commentId, Callback callback) {
        x.task().start(new DeleteCommentTask(this, callback, commentId));
    }

    @Override
    public void postComment(TopicCommentInsert topicComment, Callback callback) {
        x.task().start(new PostCommentTask(this, callback, topicComment));
    }

}
