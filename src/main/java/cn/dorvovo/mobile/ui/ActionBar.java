/*
 * Wires a content item's action bar (share, comment, praise count, watch-later and like icons) to
 * one ActionListener, and owns the comment input dialog. Each icon is looked up by id in rootView
 * and may be missing; the like icon is passed in separately. The click and key listeners in this
 * package hold a reference back to this object and read its package-private listener, inputDialog,
 * replyUser and replyId. For that reason, showReplyInput must run before a reply is sent, so that
 * the send carries the reply target.
 */
package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.gui.dialog.CommentDialog;

import io.swagger.client.model.User;

public class ActionBar implements ActionView {

    private ImageView shareIcon;
    private ImageView commentIcon;
    private TextView praiseCount;
    private ImageView laterIcon;
    ImageView likeIcon;
    private View rootView;
    private View container;
    private Context context;
    ActionListener listener;

    CommentDialog inputDialog;
    User replyUser;
    Integer replyId;

    private AnimationDrawable likeAnim;
    private AnimationDrawable unlikeAnim;

    public ActionBar(Context context, View rootView, ImageView likeIcon) {
        this.likeIcon = likeIcon;
        shareIcon = (ImageView) rootView.findViewById(R.id.share);
        commentIcon = (ImageView) rootView.findViewById(R.id.comment);
        praiseCount = (TextView) rootView.findViewById(R.id.praise);
        laterIcon = (ImageView) rootView.findViewById(R.id.later);
        // Created before the null checks below so that the key listener attached at the end of the
        // constructor can reach it.
        inputDialog = new CommentDialog(context);

        this.rootView = rootView;
        this.context = context;

        if (praiseCount != null) {
            praiseCount.setOnClickListener(new PraiseClickListener(this, context));
        }
        if (laterIcon != null) {
            laterIcon.setOnClickListener(new LaterClickListener(this, context));
        }
        if (commentIcon != null) {
            commentIcon.setOnClickListener(new CommentClickListener(this, context));
        }
        if (shareIcon != null) {
            shareIcon.setOnClickListener(new ShareClickListener(this));
        }
        if (inputDialog != null) {
            inputDialog.setKeyListener(new InputKeyListener(this));
        }
        // Both frame animations are loaded once and reused for every tap; the casts require
        // anim_like and anim_unlike to be animation-list drawables.
        likeAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_like);
        unlikeAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_unlike);
    }

    @Override
    public void showReplyInput(boolean show, boolean clear, User item, Integer commentId) {
        this.replyId = commentId;
        this.replyUser = item;
        if (show) {
            if (inputDialog != null) {
                if (clear) {
                    inputDialog.setInputText("", false);
                }
                inputDialog.show();
            }
            if (item != null && !TextUtils.isEmpty(item.getNickname())) {
                inputDialog.setInputText("@" + item.getNickname() + ":", true);
            }
        } else {
            if (inputDialog != null) {
                if (clear) {
                    inputDialog.setInputText("", false);
                }
                inputDialog.dismiss();
            }
        }
    }


    @Override
    public void setPraiseCount(int count) {
        if (praiseCount != null) {
            // Appending to "" turns the int into its decimal text, for example 12 becomes "12".
            praiseCount.setText(count + "");
        }
    }

    @Override
    public void setLaterSelected(boolean later) {
        if (laterIcon != null) {
            laterIcon.setImageResource(later ? R.drawable.ic_later_select : R.drawable.ic_later_normal);
        }
    }

    @Override
    public void playLikeAnimation(boolean like) {
        // Shows and starts the chosen frame animation, then hands off to a 50 ms polling loop that
        // swaps in the static selected or plain icon once the last frame is reached.
        likeIcon.setImageDrawable(like ? likeAnim : unlikeAnim);
        ((AnimationDrawable) likeIcon.getDrawable()).start();
        checkAnimationEnd(like ? likeAnim : unlikeAnim, like);
    }

    @Override
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLikeSelected(boolean like) {
        if (likeIcon != null) {
            likeIcon.setImageResource(like ? R.drawable.ic_like_select : R.drawable.ic_like);
        }
    }

    /**
     * Schedules one LikeAnimationRunnable on the like icon; that runnable calls back here until
     * the animation shows its last frame, which forms the polling loop.
     */
    final void checkAnimationEnd(AnimationDrawable animation, boolean like) {
        likeIcon.postDelayed(new LikeAnimationRunnable(this, animation, like),50);
    }
}
