/*
 * Smoothly scrolls the RecyclerView of the owning RecommendAdapter2 back to position 0 when
 * clicked, and does nothing when the adapter has no RecyclerView.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class ScrollToTopClickListener2 implements View.OnClickListener {
    final RecommendAdapter2.RecommendViewHolder holder;
    final RecommendAdapter2 owner;
    ScrollToTopClickListener2(RecommendAdapter2.RecommendViewHolder holder, RecommendAdapter2 owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.recyclerView != null)
            owner.recyclerView.smoothScrollToPosition(0);
    }
}
