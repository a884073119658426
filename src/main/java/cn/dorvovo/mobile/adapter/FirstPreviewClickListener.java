/*
 * Forwards a tap on a show row's first preview video to RecommendAdapter's callback, with the
 * show, its first preview video, the data index and sub-position 0.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

import io.swagger.client.model.RecommendItem;

class FirstPreviewClickListener implements View.OnClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    FirstPreviewClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Subtracting headerOffset turns the adapter position into an index into data; a negative
        // result is not used.
        int position = viewHolder.getAdapterPosition() - adapter.headerOffset;
        if (adapter.itemClickListener != null && position >= 0) {
            RecommendItem item = adapter.data.get(position);
            ((RecommendAdapter.RecommendCallback) adapter.itemClickListener).onVideoClick(item.getShow(), item.getShow().getPreviewVideos().get(0), position, 0);
        }
    }
}
