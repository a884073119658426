/*
 * Turns item selection into liking and deselection into unliking a video for the user id held by
 * LoginSession, through a vote model. Each request gets its own callback holding the video id,
 * which reads the view field, so destroy stops view updates.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.CommentVoteModelApi;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.SelectionView;
import com.dorvovo.presenter.view.CreateDeleteView;

public class VideoLikePresenter implements SelectionView {
    CreateDeleteView view;
    private CommentVoteModelApi model;

    public VideoLikePresenter(CreateDeleteView view) {
        this.view = view;

        model = new CommentVoteModel();
    }

    @Override
    public void onItemSelected(int itemId) {
        if (view != null) {
            // The user id is read from LoginSession at each selection, not stored.
            model.voteComment(LoginSession.getInstance().getUserId(), itemId, new LikeCallback3(this, itemId));
        }
    }

    @Override
    public void onItemDeselected(int itemId) {
        if (view != null) {
            model.cancelVoteComment(LoginSession.getInstance().getUserId(), itemId, new UnlikeCallback3(this, itemId));
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
