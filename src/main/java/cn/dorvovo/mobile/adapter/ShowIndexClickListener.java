/*
 * Handles a tap on a ShowIndexAdapter tag. It moves the adapter's selection to the tapped row,
 * refreshes the old and new rows, then passes the row's pair and position to the item click
 * listener.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowIndexClickListener implements View.OnClickListener {
    final ShowIndexAdapter.ShowIndexViewHolder holder;
    final ShowIndexAdapter adapter;

    ShowIndexClickListener(ShowIndexAdapter.ShowIndexViewHolder holder, ShowIndexAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The tap is ignored if it hits the row already selected, if no listener is set, or if the
        // holder has no position.
        if (position != adapter.selectedPosition && adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            // Both the previous and the new row are notified, so bindItem redraws the selected
            // state of each.
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(position);
            adapter.itemClickListener.onItemClick(adapter.data.get(position), position);
        }
    }
}
