/*
 * Handles a long press on a RecommendAdapter row: when the adapter's click listener also
 * implements OnItemLongClickListener, it receives the row's data item and index, and the press is
 * reported as consumed.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.RecommendItem;

class ItemLongClickListener implements View.OnLongClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    ItemLongClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int position = adapterPosition - adapter.headerOffset;
        boolean processed = false;
        // instanceof is false for null, so the cast below only runs for a listener that handles
        // long presses; NO_POSITION is checked on the raw position.
        if (adapter.itemClickListener instanceof BaseRecyclerAdapter.OnItemLongClickListener && adapter.itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            processed = true;
            ((BaseRecyclerAdapter.OnItemLongClickListener<RecommendItem>) adapter.itemClickListener).onItemLongClick(adapter.data.get(position), position);
        }
        return processed;
    }
}
