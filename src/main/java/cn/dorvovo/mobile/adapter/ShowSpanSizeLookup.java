package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.GridLayoutManager;

class ShowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ShowAdapter adapter;
    final int spanCount;

    ShowSpanSizeLookup(ShowAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int i) {
        // the footer (view type 10001) spans the whole row
        return adapter.getItemViewType(i) == 10001 ? spanCount : 1;
    }
}
