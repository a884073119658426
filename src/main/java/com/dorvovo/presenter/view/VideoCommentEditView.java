/*
 * Receives results of video comment actions. A posted result comes with the VideoCommentInsert
 * concerned, while update and delete results carry the list position of the comment. A failed post
 * has its own callback.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.VideoComment;
import io.swagger.client.model.VideoCommentInsert;

public interface VideoCommentEditView extends BaseView {
    void onCommentPosted(CreateResponse response, VideoCommentInsert comment);
    void onCommentUpdated(VideoComment comment, int position);
    void onCommentDeleted(DeleteResponse response, int position);
    /**
     * Called when posting the comment failed, after the error toast.
     */
    void onPostFailed();
}
