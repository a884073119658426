/*
 * Forwards taps on the left video slot of a pair row to the adapter's IndexPageListener as
 * onVideoClick. It looks up which segment and video the row holds at the moment of the click.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class FirstVideoClickListener implements View.OnClickListener {
    final IndexPageAdapter.IndexViewHolder viewHolder;
    final IndexPageAdapter adapter;

    FirstVideoClickListener(IndexPageAdapter.IndexViewHolder viewHolder, IndexPageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than captured at bind time, so it matches the
        // row's current place in the list.
        int position = viewHolder.getAdapterPosition();
        int[] segAndOffset = adapter.getSegmentAndOffset(position);
        // segAndOffset[1] is the index of the pair's first video, so it is passed both to pick the
        // video and as videoIndex.
        if (adapter.itemClickListener instanceof IndexPageAdapter.IndexPageListener && segAndOffset != null) {
            IndexPageAdapter.IndexPageListener listener = (IndexPageAdapter.IndexPageListener) adapter.itemClickListener;
            listener.onVideoClick(
                    adapter.data.get(segAndOffset[0]).getVideoList().get(segAndOffset[1]),
                    position,
                    segAndOffset[1]
            );
        }
    }
}
