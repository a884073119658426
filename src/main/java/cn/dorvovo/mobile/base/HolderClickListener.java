package cn.dorvovo.mobile.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports a tap on a data row with its item and data index.
 */
class HolderClickListener implements View.OnClickListener {

    final RecyclerView.ViewHolder holder;
    final BaseRecyclerAdapter adapter;

    HolderClickListener(RecyclerView.ViewHolder holder, BaseRecyclerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so the index follows rows inserted or removed since binding.
        int position = holder.getAdapterPosition() - adapter.headerCount;
        // NO_POSITION marks a row that is being removed, and the bounds check drops taps on header
        // and footer rows. Example: with 1 header, adapter position 3 reports data index 2.
        if (adapter.itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && position >= 0 && adapter.data != null && position < adapter.data.size()) {
            adapter.itemClickListener.onItemClick(adapter.data.get(position), position);
        }
    }
}
