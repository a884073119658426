/*
 * Reports a tap on a showbox row's first cover as onPreviewShowClick with the first preview show,
 * the row position and index 0. It sends nothing unless the holder has a bound position, the
 * listener is a ShowboxPreviewListener and the row has at least one preview. A blanked first slot
 * therefore does nothing.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowboxPreviewClickListener implements View.OnClickListener {
    final ShowboxAdapter.ShowboxViewHolder holder;
    final ShowboxAdapter owner;
    ShowboxPreviewClickListener(ShowboxAdapter.ShowboxViewHolder holder, ShowboxAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (owner.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            if(owner.itemClickListener instanceof ShowboxAdapter.ShowboxPreviewListener) {
                if(owner.data.get(position).getPreviewShows() != null
                        && owner.data.get(position).getPreviewShows().size() > 0){
                    ShowboxAdapter.ShowboxPreviewListener listener = (ShowboxAdapter.ShowboxPreviewListener) owner.itemClickListener;
                    listener.onPreviewShowClick(owner.data.get(position).getPreviewShows().get(0), position, 0);
                }
            }
        }
    }
}
