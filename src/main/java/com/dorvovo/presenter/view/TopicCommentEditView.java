package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.TopicComment;
import io.swagger.client.model.TopicCommentInsert;

/**
 * Editor for topic comments; update and delete give the list position so the screen can change
 * just that row.
 */
public interface TopicCommentEditView extends BaseView {
    void onCommentCreated(CreateResponse response, TopicCommentInsert comment);
    void onCommentUpdated(TopicComment comment, int position);
    void onCommentDeleted(DeleteResponse response, int position);
    /**
     * Called once an edit is over, whatever its result.
     */
    void onEditFinished();
}
