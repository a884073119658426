/*
 * Turns a click on a HomeAdapter data row into onItemClick with the item and its data index. That
 * index is the adapter position minus the two header rows, so position 4 reports data.get(2) with
 * index 2.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowItemClickListener implements View.OnClickListener {
    final HomeAdapter.RecommendViewHolder holder;
    final HomeAdapter owner;
    ShowItemClickListener(HomeAdapter.RecommendViewHolder holder, HomeAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION is returned while the holder is not tied to a position, such as during a
        // removal.
        int position = holder.getAdapterPosition();
        // 前两项,无此需求
        if (owner.itemClickListener != null && position != RecyclerView.NO_POSITION && position-2 >= 0) {
            owner.itemClickListener.onItemClick(owner.data.get(position-2),position-2);
        }
    }
}
