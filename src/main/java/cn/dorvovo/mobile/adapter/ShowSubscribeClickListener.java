/*
 * Delivers a tap on a show row's subscribe button as onSubscribeClick with that row's show and
 * position. It sends nothing when the holder has no bound position or the listener is not a
 * ShowSubscribeListener. The adapter has no header rows, so the adapter position indexes data
 * directly.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShowSubscribeClickListener implements View.OnClickListener {
    final ShowListAdapter.ShowViewHolder holder;
    final ShowListAdapter owner;
    ShowSubscribeClickListener(ShowListAdapter.ShowViewHolder holder, ShowListAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (owner.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            if(owner.itemClickListener instanceof ShowListAdapter.ShowSubscribeListener) {
                ShowListAdapter.ShowSubscribeListener listener = (ShowListAdapter.ShowSubscribeListener) owner.itemClickListener;
                listener.onSubscribeClick(owner.data.get(position), position);
            }
        }
    }
}
