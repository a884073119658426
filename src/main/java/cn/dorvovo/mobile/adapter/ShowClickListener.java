/*
 * Forwards a tap on a show row in RecommendAdapter to the callback's onPreviewShowClick with the
 * row's show and data index.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class ShowClickListener implements View.OnClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    ShowClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition() - adapter.headerOffset;
        if (adapter.itemClickListener != null && position >= 0) {
            // NO_POSITION fills the sub-position argument, where the preview listeners pass 0 or
            // 1; negative indices were skipped just above.
            RecommendItem item = adapter.data.get(position);
            ((RecommendAdapter.RecommendCallback) adapter.itemClickListener).onPreviewShowClick(item.getShow(), position, RecyclerView.NO_POSITION);
        }
    }
}
