package cn.dorvovo.mobile.adapter;

import android.view.View;

class RecommendItemClickListener implements View.OnClickListener {

    final RecommendAdapter2.RecommendViewHolder viewHolder;
    final RecommendAdapter2 adapter;

    RecommendItemClickListener(RecommendAdapter2.RecommendViewHolder viewHolder, RecommendAdapter2 adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The banner occupies adapter position 0. A tap on it, or on a row with no position,
        // gives a negative index; the end row lies past the data. Both are skipped.
        int position = viewHolder.getAdapterPosition() - 1;
        if (adapter.itemClickListener != null && position >= 0 && position < adapter.data.size()) {
            adapter.itemClickListener.onItemClick(adapter.data.get(position), position);
        }
    }
}
