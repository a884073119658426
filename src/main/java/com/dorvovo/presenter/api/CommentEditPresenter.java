/*
 * Presenter that turns comment-edit view events into VideoCommentModel requests, each paired with
 * a callback object that reads this presenter's package-visible view field. Loading and deleting
 * pass the list position both as the request argument and as the callback's tag. Posting builds a
 * VideoCommentInsert from its four arguments. destroy clears view; after that no new request
 * starts and pending callbacks stop touching the view.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.VideoCommentCallback;
import com.dorvovo.presenter.presenter.TopicCommentEditPresenter;
import com.dorvovo.presenter.view.VideoCommentEditView;

import io.swagger.client.model.VideoCommentInsert;

public class CommentEditPresenter implements TopicCommentEditPresenter {
    VideoCommentEditView view;
    private VideoCommentCallback model;


    public CommentEditPresenter(VideoCommentEditView view) {
        this.view = view;
        model = new VideoCommentModel();
    }


    @Override
    public void onUploadStarted(int position) {
        if (view != null) {
            model.loadComment(position, new CommentReportCallback(this, position));
        }
    }

    @Override
    public void onUploadCancelled(int position) {
        if (view != null) {
            model.deleteComment(position, new CommentRemoveCallback(this, position));
        }
    }

    @Override
    public void onUploadResult(Integer videoId, Integer toCommentId, Integer toUserId, String content) {
        // The same insert object goes to the callback, so onCommentPosted receives the exact
        // content and targets that were sent.
        VideoCommentInsert comment = new VideoCommentInsert();
        comment.setContent(content);
        comment.setToCommentId(toCommentId);
        comment.setToUserId(toUserId);
        comment.setVideoId(videoId);

        if (view != null) {
            model.postComment(comment, new CommentInsertCallback2(this, comment));
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
