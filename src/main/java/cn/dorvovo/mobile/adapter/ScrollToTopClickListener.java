/*
 * Smoothly scrolls RecommendAdapter's RecyclerView back to position 0 when the control is tapped,
 * and does nothing if the adapter holds no RecyclerView.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {

    final RecommendAdapter.RecommendViewHolder viewHolder;
    final RecommendAdapter adapter;

    ScrollToTopClickListener(RecommendAdapter.RecommendViewHolder viewHolder, RecommendAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.recyclerView != null) {
            adapter.recyclerView.smoothScrollToPosition(0);
        }
    }
}
