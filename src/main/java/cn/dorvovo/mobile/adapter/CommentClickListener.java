/*
 * Forwards a row tap to the adapter's item click listener with the comment at the holder's current
 * position.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.TopicComment;

class CommentClickListener implements View.OnClickListener {

    final CommentAdapter.CommentViewHolder holder;
    final CommentAdapter adapter;

    CommentClickListener(CommentAdapter.CommentViewHolder holder, CommentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time. Taps at NO_POSITION, and on title rows where
        // getComment gives null, are dropped.
        int position = holder.getAdapterPosition();
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            TopicComment comment = adapter.getComment(position);
            if (comment == null) {
                return;
            }
            adapter.itemClickListener.onItemClick(comment, position);
        }
    }
}
