package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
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
        // The banner occupies adapter position 0. A tap on it gives -1, which fails the
        // NO_POSITION check; the end row lies past the data and is skipped too.
        int position = viewHolder.getAdapterPosition() - 1;
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION && position >= 0 && position < adapter.data.size()) {
            adapter.itemClickListener.onItemClick(adapter.data.get(position), position);
        }
    }
}
