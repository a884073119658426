/*
 * Handles taps on comment rows for CommentListFragment. A like tap goes to the owner's
 * likePresenter as a like or an unlike, depending on the comment's current flag. An item tap is
 * passed on to the hosting context if that context also listens for comments. Both paths first
 * call LoginRedirect.redirectToLogin and stop when it returns true.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.adapter.CommentAdapter;
import cn.dorvovo.mobile.ui.LoginRedirect;

import io.swagger.client.model.TopicComment;

class CommentItemListener implements CommentAdapter.OnCommentLikeListener<TopicComment> {

    final CommentListFragment owner;

    CommentItemListener(CommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLikeClick(TopicComment data, int position, int textHash) {
        if (LoginRedirect.redirectToLogin(owner.getContext())) return;
        // The comment is looked up by position in the owner's adapter rather than taken from the
        // data argument; a null result sends nothing.
        TopicComment comment = owner.adapter.getComment(position);
        if (comment != null) {
            // Remembers the row in flight so the owner's onCommentCreated and onCommentDeleted can
            // update that row directly when the response's target id matches.
            owner.pendingPosition = position;
            // A null isLiked counts as not liked, so the tap sends a like.
            if (comment.getIsLiked() != null && comment.getIsLiked()) {
                // 取消点赞
                owner.likePresenter.onToggledOff(comment.getId());
            } else {
                // 点赞
                owner.likePresenter.onToggledOn(comment.getId());
            }
        }
    }

    @Override
    public void onItemClick(TopicComment data, int position) {
        if (LoginRedirect.redirectToLogin(owner.getContext())) return;
        // The tap reaches the host only if it implements the same listener interface; otherwise it
        // is dropped.
        if (owner.getContext() instanceof CommentAdapter.OnCommentLikeListener) {
            ((CommentAdapter.OnCommentLikeListener) owner.getContext()).onItemClick(data, position);
        }
    }
}
