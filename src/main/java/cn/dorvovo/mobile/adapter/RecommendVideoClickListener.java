/*
 * Turns a click on a video row of RecommendAdapter2 into onVideoShowClicked with the show that
 * owns the item's video and preview index -1. The data index is the adapter position minus one.
 * The listener must implement RecommendListener.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

import io.swagger.client.model.RecommendItem;

class RecommendVideoClickListener implements View.OnClickListener {
    final RecommendAdapter2.RecommendViewHolder holder;
    final RecommendAdapter2 owner;
    RecommendVideoClickListener(RecommendAdapter2.RecommendViewHolder holder, RecommendAdapter2 owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition() - 1;
        if (owner.itemClickListener != null && position >= 0) {
            RecommendItem item = owner.data.get(position);
            RecommendAdapter2.RecommendListener listener = (RecommendAdapter2.RecommendListener) owner.itemClickListener;
            // The item's video and its show must both be non-null here.
            listener.onVideoShowClicked(item.getVideo().getShow(), position, -1);
        }
    }
}
