/*
 * Tells a GridLayoutManager how many columns each ShowAdapter row takes, asking the adapter for
 * the row's view type on every call.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.GridLayoutManager;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

class ShowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ShowAdapter adapter;
    final int spanCount;

    ShowSpanSizeLookup(ShowAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int i) {
        // the footer (view type TYPE_FOOTER) spans the whole row
        return adapter.getItemViewType(i) == BaseRecyclerAdapter.TYPE_FOOTER ? spanCount : 1;
    }
}
