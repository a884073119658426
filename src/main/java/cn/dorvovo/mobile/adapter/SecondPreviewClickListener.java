/*
 * Forwards a tap on a show row's second preview video to RecommendAdapter's callback, with the
 * show, its second preview video, the data index and sub-position 1.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class SecondPreviewClickListener implements View.OnClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    SecondPreviewClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int position = adapterPosition - adapter.headerOffset;
        // Unlike the first-preview listener, this checks NO_POSITION on the raw adapter position
        // instead of checking the shifted index.
        if (adapter.itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            RecommendItem item = adapter.data.get(position);
            ((RecommendAdapter.RecommendCallback) adapter.itemClickListener).onVideoClick(item.getShow(), item.getShow().getPreviewVideos().get(1), position, 1);
        }
    }
}
