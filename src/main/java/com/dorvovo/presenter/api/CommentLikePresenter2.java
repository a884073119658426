/*
 * Maps a toggle on or off to liking or unliking a comment for the user id held by LoginSession.
 * Each request gets a create or delete callback bound to this presenter and the comment id.
 * Requests are sent only while a view is attached, and destroy detaches it.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.CommentLikeApi;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.ToggleView;
import com.dorvovo.presenter.view.ResponseActionView;

public class CommentLikePresenter2 implements ToggleView {

    ResponseActionView view;
    private CommentLikeApi model;

    public CommentLikePresenter2(ResponseActionView view) {
        this.view = view;
        model = new CommentLikeModel();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onToggledOn(int commentId) {
        if (view != null) {
            model.like(LoginSession.getInstance().getUserId(), commentId, new CommentCreateCallback(this, commentId));
        }
    }

    @Override
    public void onToggledOff(int commentId) {
        if (view != null) {
            model.unlike(LoginSession.getInstance().getUserId(), commentId, new CommentDeleteCallback(this, commentId));
        }
    }
}
