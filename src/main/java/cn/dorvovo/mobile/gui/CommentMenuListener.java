/*
 * Handles the option picked in a comment's popup menu on the video play screen, acting on the
 * comment passed in at construction.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.model.VideoComment;

/**
 * 评论菜单监听器。
 */
class CommentMenuListener implements MaterialDialog.ListCallback {

    final VideoPlayActivity playActivity;
    final VideoComment comment;

    CommentMenuListener(VideoPlayActivity activity, VideoComment comment) {
        this.playActivity = activity;
        this.comment = comment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Index 0 opens the bottom bar's reply input, addressed to the comment's author and
        // comment id. Any index other than 0 or 1 does nothing.
        switch (which) {
            case 0:
                playActivity.bottomBar.showReplyInput(true, true, comment.getUser(), comment.getId());
                break;
            case 1:
                // Index 1 reports the comment as the logged-in user.
                playActivity.reportPresenter.onResized(LoginSession.getInstance().getUserId(), comment.getId());
                break;
        }
    }
}
