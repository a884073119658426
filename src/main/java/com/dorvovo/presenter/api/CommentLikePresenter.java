/*
 * Likes or unlikes a comment for the signed-in user as the toggle flips on or off, reading the
 * user id from LoginSession at that moment. Each request goes through a CommentLikeRepoImpl with a
 * LikeCallback or UnlikeCallback holding this presenter and the comment id.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.ToggleView;
import com.dorvovo.presenter.callback.CommentLikeRepo;
import com.dorvovo.presenter.view.ResponseActionView;

public class CommentLikePresenter implements ToggleView {
    /**
     * Package-private because LikeCallback and UnlikeCallback read it when a response arrives;
     * once destroy nulls it they leave the screen alone.
     */
    ResponseActionView view;
    private CommentLikeRepo repo;

    public CommentLikePresenter(ResponseActionView view) {
        this.view = view;
        this.repo = new CommentLikeRepoImpl();
    }

    @Override
    public void onToggledOn(int commentId) {
        if (null != view) {
            repo.likeComment(LoginSession.getInstance().getUserId(), commentId, new LikeCallback(this, commentId));
        }
    }

    @Override
    public void onToggledOff(int commentId) {
        if (null != view) {
            repo.unlikeComment(LoginSession.getInstance().getUserId(), commentId, new UnlikeCallback(this, commentId));
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
