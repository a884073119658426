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
        // the NO_POSITION check runs on the raw value, not the shifted one.
        int adapterPosition = viewHolder.getAdapterPosition();
        int position = adapterPosition - adapter.headerOffset;
        if (adapter.itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            adapter.itemClickListener.onItemClick(adapter.data.get(position), position);
        }
    }
}
