package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import io.swagger.client.model.VideoCommentInsert;

/**
 * Video comment operations: load(insert) creates a comment, load(id) fetches, delete removes.
 */
public interface VideoCommentCallback  {

    void load(VideoCommentInsert input, Callback callback);

    void load(int id, Callback callback);

    void delete(int id, Callback callback);
}
