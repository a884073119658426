package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class ShowboxClickListener implements View.OnClickListener {

    final RecyclerView.ViewHolder holder;
    final RecommendAdapter2 adapter;
    final int position;

    ShowboxClickListener(RecommendAdapter2 adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The banner occupies adapter position 0, so data index = adapter position - 1.
        int adapterPosition = holder.getAdapterPosition() - 1;
        if (adapter.itemClickListener != null && adapterPosition >= 0) {
            RecommendItem item = adapter.data.get(adapterPosition);
            ((RecommendAdapter2.RecommendListener) adapter.itemClickListener).onShowClicked(item, item.getShowbox().getPreviewShows().get(position), adapterPosition, position);
        }
    }
}
