/*
 * Turns a click on a RecommendAdapter2 row into onVideoShowClicked with the item's show and
 * preview index -1. The data index is the adapter position minus one, so position 0 is never
 * reported and position 5 maps to data index 4. The adapter's item click listener is cast to
 * RecommendListener, so it must implement that interface.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

import io.swagger.client.model.RecommendItem;

class RecommendItemClickListener2 implements View.OnClickListener {
    final RecommendAdapter2.RecommendViewHolder holder;
    final RecommendAdapter2 owner;
    RecommendItemClickListener2(RecommendAdapter2.RecommendViewHolder holder, RecommendAdapter2 owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition() - 1;
        if (owner.itemClickListener != null && position >= 0) {
            RecommendItem item = owner.data.get(position);

            RecommendAdapter2.RecommendListener listener = (RecommendAdapter2.RecommendListener) owner.itemClickListener;
            listener.onVideoShowClicked(item.getShow(), position, -1);
        }
    }
}
