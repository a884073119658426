/*
 * Forwards a tap in the third preview slot of a ShowboxAdapter row to its ShowboxPreviewListener.
 * It reads the holder's position at tap time and passes that row's third preview show, the
 * position and index 2 to onPreviewShowClick.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowboxPreviewThreeClickListener implements View.OnClickListener {
    final ShowboxAdapter.ShowboxViewHolder holder;
    final ShowboxAdapter adapter;

    ShowboxPreviewThreeClickListener(ShowboxAdapter.ShowboxViewHolder holder,ShowboxAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder no longer has an adapter position, so the tap is
        // dropped.
        int position = holder.getAdapterPosition();
        // The adapter's item click listener must also implement ShowboxPreviewListener; otherwise
        // the tap is ignored.
        if(adapter.itemClickListener != null && position != RecyclerView.NO_POSITION
                && adapter.itemClickListener instanceof ShowboxAdapter.ShowboxPreviewListener){
            // Index 2 is read, so at least three preview shows are needed. With a null list or
            // fewer shows, nothing is called.
            if(adapter.data.get(position).getPreviewShows() != null
                    && adapter.data.get(position).getPreviewShows().size() > 2)
                ((ShowboxAdapter.ShowboxPreviewListener)adapter.itemClickListener)
                        .onPreviewShowClick(adapter.data.get(position).getPreviewShows().get(2),position,2);
        }
    }
}
