/*
 * Passes a long press on a HomeAdapter row to the item click listener, but only when that listener
 * also implements OnItemLongClickListener. The item is read at data index adapter position minus
 * two, for the two header rows.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

class ShowItemLongClickListener implements View.OnLongClickListener {
    final HomeAdapter.RecommendViewHolder holder;
    final HomeAdapter owner;

    ShowItemLongClickListener(HomeAdapter.RecommendViewHolder holder, HomeAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled; false when no listener received it, so
        // the view treats it as unhandled.
        boolean consumed = false;
        int position = holder.getAdapterPosition();
        if (owner.itemClickListener instanceof BaseRecyclerAdapter.OnItemLongClickListener
                && owner.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            BaseRecyclerAdapter.OnItemLongClickListener listener = (BaseRecyclerAdapter.OnItemLongClickListener)owner.itemClickListener;
            listener.onItemLongClick(owner.data.get(position-2), position-2);
            consumed = true;
        }
        return consumed;
    }
}
