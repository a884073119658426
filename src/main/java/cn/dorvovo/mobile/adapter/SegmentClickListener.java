/*
 * Forwards taps on a segment header to the adapter's IndexPageListener as onSegmentClick. It
 * passes the segment, the row position and the segment's index.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class SegmentClickListener implements View.OnClickListener {
    final IndexPageAdapter.IndexViewHolder viewHolder;
    final IndexPageAdapter adapter;

    SegmentClickListener(IndexPageAdapter.IndexViewHolder viewHolder, IndexPageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // getSegmentIndex returns -1 for any row that is not a header, and also when the data is
        // empty.
        int segmentIndex = adapter.getSegmentIndex(position);
        if (adapter.itemClickListener instanceof IndexPageAdapter.IndexPageListener && segmentIndex != -1) {
            IndexPageAdapter.IndexPageListener listener = (IndexPageAdapter.IndexPageListener) adapter.itemClickListener;
            listener.onSegmentClick(adapter.data.get(segmentIndex), position, segmentIndex);
        }
    }
}
