/*
 * Presenter interface told when a comment is posted and when comments are cleared.
 */
package com.dorvovo.presenter.presenter;

public interface CommentView extends BasePresenter {

    void onCommentPosted();

    void onCommentCleared();
}
