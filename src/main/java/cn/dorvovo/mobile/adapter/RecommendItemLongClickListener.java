/*
 * Handles a long press on a RecommendAdapter2 row, passing its data item and index to the
 * adapter's listener when that listener also handles long presses, and reports whether the press
 * was consumed.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.RecommendItem;

class RecommendItemLongClickListener implements View.OnLongClickListener {

    final RecommendAdapter2.RecommendViewHolder viewHolder;
    final RecommendAdapter2 adapter;

    RecommendItemLongClickListener(RecommendAdapter2.RecommendViewHolder viewHolder, RecommendAdapter2 adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The banner occupies adapter position 0.
        int position = viewHolder.getAdapterPosition() - 1;
        boolean processed = false;
        // The bounds check skips the banner row, a missing position (index -2) and the closing row
        // past the data.
        if (adapter.itemClickListener instanceof BaseRecyclerAdapter.OnItemLongClickListener && adapter.itemClickListener != null && position >= 0 && position < adapter.data.size()) {
            processed = true;
            ((BaseRecyclerAdapter.OnItemLongClickListener<RecommendItem>) adapter.itemClickListener).onItemLongClick(adapter.data.get(position), position);
        }
        return processed;
    }
}
