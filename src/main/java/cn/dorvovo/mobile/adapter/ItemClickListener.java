package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    ItemClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Adapter positions count the header rows, so headerOffset is subtracted to index data;
        // the NO_POSITION check runs on the shifted value, not the raw one.
        int position = viewHolder.getAdapterPosition() - adapter.headerOffset;
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.itemClickListener.onItemClick(adapter.data.get(position), position);
        }
    }
}
