package com.dorvovo.presenter.repo;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.TopicCommentInsert;

/**
 * Topic comment operations: postComment creates a comment, loadComment fetches one, deleteComment
 * removes one.
 */
public interface TopicCommentCallback {
    void postComment(TopicCommentInsert topicCommentInsert, Callback callback);

    void loadComment(int id, Callback callback);

    void deleteComment(int id, Callback callback);
}
