package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.VideoCommentInsert;

/**
 * Video comment operations: postComment creates a comment, loadComment fetches one, deleteComment removes one.
 */
public interface VideoCommentCallback {
    void postComment(VideoCommentInsert input, Callback callback);
    void loadComment(int id, Callback callback);
    void deleteComment(int id, Callback callback);
}
