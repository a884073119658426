/*
 * Forwards taps on the right video slot of a pair row to the adapter's IndexPageListener as
 * onVideoClick. The video is the one after the pair's first video.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class SecondVideoClickListener implements View.OnClickListener {
    final IndexPageAdapter.IndexViewHolder viewHolder;
    final IndexPageAdapter adapter;

    SecondVideoClickListener(IndexPageAdapter.IndexViewHolder viewHolder, IndexPageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it matches the row's current place in the list.
        int position = viewHolder.getAdapterPosition();
        int[] segAndOffset = adapter.getSegmentAndOffset(position);
        // A click counts only when the second video exists. With 3 videos, the last row has offset
        // 2, and size 3 > 3 fails, so a tap on its empty right slot is ignored.
        if (adapter.itemClickListener instanceof IndexPageAdapter.IndexPageListener
                && segAndOffset != null
                && adapter.data.get(segAndOffset[0]).getVideoList().size() > segAndOffset[1] + 1) {
            IndexPageAdapter.IndexPageListener listener = (IndexPageAdapter.IndexPageListener) adapter.itemClickListener;
            listener.onVideoClick(
                    adapter.data.get(segAndOffset[0]).getVideoList().get(segAndOffset[1] + 1),
                    position,
                    segAndOffset[1] + 1
            );
        }
    }
}
