/*
 * Handles a tap on the icon of the second preview slot in a ShowboxAdapter2 row. It reads the
 * holder's current position when tapped and passes that row's second preview show, the position
 * and index 1 to onPreviewClick.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowPreviewTwoClickListener implements View.OnClickListener {
    final ShowboxAdapter2.ShowboxViewHolder holder;
    final ShowboxAdapter2 adapter;

    ShowPreviewTwoClickListener(ShowboxAdapter2.ShowboxViewHolder holder, ShowboxAdapter2 adapter) {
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
            // Index 1 is read, so at least two shows are needed. With one preview or none, the tap
            // does nothing.
            if(adapter.data.get(position).getPreviewShows() != null
                    && adapter.data.get(position).getPreviewShows().size() > 1)
                ((ShowboxAdapter2.ShowPreviewListener)adapter.itemClickListener)
                        .onPreviewClick(adapter.data.get(position).getPreviewShows().get(1),position,1);
        }
    }
}
