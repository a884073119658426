/*
 * A long-press handler for a whole index row that returns false, leaving the event unconsumed and
 * reaching no IndexPageListener callback.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class ItemLongClickListener2 implements View.OnLongClickListener {
    final IndexPageAdapter.IndexViewHolder viewHolder;
    final IndexPageAdapter adapter;

    ItemLongClickListener2(IndexPageAdapter.IndexViewHolder viewHolder, IndexPageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
       return false;
    }
}
