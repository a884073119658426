/*
 * Handles taps on CommentListFragment2's comment list. A like action toggles that comment's like
 * through the fragment's likePresenter. A plain item tap is passed on to the hosting context when
 * it implements the same listener. Both paths stop early when LoginRedirect.redirectToLogin
 * returns true.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.adapter.CommentAdapter2;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.VideoComment;

class CommentItemClickListener implements CommentAdapter2.OnCommentActionListener<VideoComment> {
    final CommentListFragment2 owner;
    CommentItemClickListener(CommentListFragment2 fragment){
        owner = fragment;
    }
    @Override
    public void onCommentAction(VideoComment data, int position, int action) {
        if (LoginRedirect.redirectToLogin(owner.getContext()))
            return;

        // The comment is looked up by position, not taken from data. pendingPosition lets the
        // fragment's like callbacks find the row again, and a null isLiked counts as not liked.
        VideoComment comment = owner.adapter.getComment(position);

        if (comment != null) {
            owner.pendingPosition = position;
            if (comment.getIsLiked() != null && comment.getIsLiked()) {
                owner.likePresenter.onToggledOff(comment.getId());
            } else {
                owner.likePresenter.onToggledOn(comment.getId());
            }
        }
    }

    @Override
    public void onItemClick(VideoComment data, int position) {
        if (LoginRedirect.redirectToLogin(owner.getContext()))
            return;
        if (owner.getContext() instanceof CommentAdapter2.OnCommentActionListener) {
            ((CommentAdapter2.OnCommentActionListener) owner.getContext()).onItemClick(data,
                    position);
        }
    }
}
