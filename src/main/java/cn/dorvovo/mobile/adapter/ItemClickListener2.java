/*
 * A click handler for a whole index row that does nothing, so a tap on a row's background has no
 * effect beyond what sub-view listeners handle.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

/**
 * 整个Item的点击监听器，不做任何处理
 */
class ItemClickListener2 implements View.OnClickListener {
    final IndexPageAdapter.IndexViewHolder viewHolder;
    final IndexPageAdapter adapter;

    ItemClickListener2(IndexPageAdapter.IndexViewHolder viewHolder, IndexPageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
