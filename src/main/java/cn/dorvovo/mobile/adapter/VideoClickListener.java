/*
 * Forwards a tap on a video row in RecommendAdapter to the callback's onShowWithVideoClick with
 * the show that owns the row's video and the data index.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class VideoClickListener implements View.OnClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    VideoClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition() - adapter.headerOffset;
        // A negative index, as with no position, is skipped.
        if (adapter.itemClickListener != null && position >= 0) {
            // No sub-item is involved, so NO_POSITION is sent as the sub-position.
            RecommendItem item = adapter.data.get(position);
            ((RecommendAdapter.RecommendCallback) adapter.itemClickListener).onShowWithVideoClick(item.getVideo().getShow(), position, RecyclerView.NO_POSITION);
        }
    }
}
