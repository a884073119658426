/*
 * Turns comment edit events from the view into repository calls: loading a comment by id, deleting
 * it, or posting a new one built from topic, reply target, user and content. Each request goes
 * through the TopicCommentRepoImpl created in the constructor and carries a callback object
 * holding this presenter and the id or insert. Every request is skipped once destroy has cleared
 * the view.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.presenter.TopicCommentEditPresenter;
import com.dorvovo.presenter.repo.TopicCommentCallback;

import io.swagger.client.model.TopicCommentInsert;

public class CommentActionPresenter implements TopicCommentEditPresenter {

    /**
     * Package-private, so other classes in this package can read it; null after destroy.
     */
    com.dorvovo.presenter.view.TopicCommentEditView view;
    private TopicCommentCallback repo;

    public CommentActionPresenter(com.dorvovo.presenter.view.TopicCommentEditView view) {
        this.view = view;
        this.repo = new TopicCommentRepoImpl();
    }

    @Override
    public void onUploadStarted(int topicCommentId) {
        if (null != view) {
            repo.loadComment(topicCommentId, new CommentLoadCallback(this, topicCommentId));
        }
    }

    @Override
    public void onUploadCancelled(int topicCommentId) {
        if (null != view) {
            repo.deleteComment(topicCommentId, new DeleteResponseCallback(this, topicCommentId));
        }
    }

    @Override
    public void onUploadResult(Integer topicId, Integer toCommentId, Integer toUserId, String content) {
        TopicCommentInsert insert = new TopicCommentInsert();
        insert.setContent(content);
        insert.setToCommentId(toCommentId);
        insert.setToUserId(toUserId);
        insert.setTopicId(topicId);
        if (null != view) {
            repo.postComment(insert, new CommentInsertCallback(this, insert));
        }
    }

    @Override
    public void destroy() {
        view = null;
    }


}
