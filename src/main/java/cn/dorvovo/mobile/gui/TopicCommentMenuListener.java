/*
 * Acts on the choice made in a comment's menu on the topic screen, for the one comment fixed at
 * construction.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.model.TopicComment;

class TopicCommentMenuListener implements MaterialDialog.ListCallback {

    final TopicDetailActivity activity;
    final TopicComment comment;

    TopicCommentMenuListener(TopicDetailActivity activity, TopicComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence label) {
        // Positions must match the menu order. 0 opens the reply input aimed at the comment's
        // author and id. 1 calls reportPresenter with the logged-in user id and the comment id.
        // Any other position does nothing.
        switch (position) {
            case 0:
                activity.likeBar.showReplyInput(true, true, comment.getUser(), comment.getId());
                break;
            case 1:
                activity.reportPresenter.onResized(LoginSession.getInstance().getUserId(), comment.getId());
                break;
        }
    }
}
