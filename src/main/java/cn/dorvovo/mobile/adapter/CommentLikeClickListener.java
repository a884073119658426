/*
 * Sends a tap on a comment's like button to the adapter's listener as onLikeClick, with
 * subPosition 0.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.TopicComment;

class CommentLikeClickListener implements View.OnClickListener {

    final CommentAdapter.CommentViewHolder holder;
    final CommentAdapter adapter;

    CommentLikeClickListener(CommentAdapter.CommentViewHolder holder, CommentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // Only a listener that also implements OnCommentLikeListener hears like taps. A plain or
        // missing listener, NO_POSITION, or a row without a comment drops the tap.
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION &&
                adapter.itemClickListener instanceof CommentAdapter.OnCommentLikeListener) {
            TopicComment comment = adapter.getComment(position);
            if (comment == null) {
                return;
            }
            ((CommentAdapter.OnCommentLikeListener)adapter.itemClickListener).onLikeClick(comment, position, 0);
        }
    }
}
