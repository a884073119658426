package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.TopicCommentInsert;

/**
 * Topic comment operations: load(insert) creates a comment, load(id) fetches, delete removes.
 */
public interface TopicCommentCallback {
    void load(TopicCommentInsert topicCommentInsert, Callback callback);

    void load(int id, Callback callback);

    void delete(int id, Callback callback);
}
