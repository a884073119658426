/*
 * Receives results of topic comment actions. An insert result comes with the TopicCommentInsert
 * concerned, while showComment and showDeleted carry the list position of the comment they refer
 * to. Failure of a post has its own callback.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.TopicComment;
import io.swagger.client.model.TopicCommentInsert;

public interface TopicCommentEditView extends BaseView {
    void showInserted(CreateResponse response, TopicCommentInsert comment);
    void showComment(TopicComment comment, int position);
    void showDeleted(DeleteResponse response, int position);
    /**
     * Called when posting the comment failed, after the error toast.
     */
    void onInsertFailed();
}
