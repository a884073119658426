package cn.dorvovo.mobile.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports a long press on a data row when the adapter's listener also takes long presses.
 */
class HolderLongClickListener implements View.OnLongClickListener {

    final RecyclerView.ViewHolder holder;
    final BaseRecyclerAdapter adapter;

    HolderLongClickListener(RecyclerView.ViewHolder holder, BaseRecyclerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition() - adapter.headerCount;
        // Long presses reach the click listener only when it also implements
        // OnItemLongClickListener. The index is worked out the same way as for taps.
        if (adapter.itemClickListener instanceof BaseRecyclerAdapter.OnItemLongClickListener
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && position >= 0 && adapter.data != null && position < adapter.data.size()) {
            ((BaseRecyclerAdapter.OnItemLongClickListener) adapter.itemClickListener).onItemLongClick(adapter.data.get(position), position);
            return true;
        }
        // Returning false leaves the press unconsumed, so the view's normal click handling goes
        // on.
        return false;
    }
}
