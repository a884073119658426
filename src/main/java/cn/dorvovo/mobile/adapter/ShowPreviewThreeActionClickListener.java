/*
 * Handles a tap on the subscribe button of the third preview slot in a ShowboxAdapter2 row. It
 * reads the holder's current position when tapped and passes that row's third preview show, the
 * position and index 2 to onPreviewDetailClick.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowPreviewThreeActionClickListener implements View.OnClickListener {
    final ShowboxAdapter2.ShowboxViewHolder holder;
    final ShowboxAdapter2 adapter;

    ShowPreviewThreeActionClickListener(ShowboxAdapter2.ShowboxViewHolder holder,ShowboxAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder no longer has an adapter position, so the tap is
        // dropped.
        int position = holder.getAdapterPosition();
        // The adapter's item click listener must also implement ShowPreviewListener; a plain
        // OnItemClickListener gets no call.
        if(adapter.itemClickListener != null && position != RecyclerView.NO_POSITION
                && adapter.itemClickListener instanceof ShowboxAdapter2.ShowPreviewListener){
            // Index 2 is read, so at least three shows are needed. A row with two previews, for
            // example, makes the tap do nothing.
            if(adapter.data.get(position).getPreviewShows() != null
                    && adapter.data.get(position).getPreviewShows().size() > 2)
                ((ShowboxAdapter2.ShowPreviewListener)adapter.itemClickListener)
                        .onPreviewDetailClick(adapter.data.get(position).getPreviewShows().get(2),position,2);
        }
    }
}
