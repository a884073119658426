/*
 * Handles a tap on the icon of one of a showbox row's three shows in RecommendAdapter2, passing
 * the show at previewIndex, the data index and previewIndex to
 * RecommendListener.onShowboxShowClicked.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class ShowboxShowClickListener implements View.OnClickListener {

    final RecommendAdapter2 adapter;
    final RecyclerView.ViewHolder holder;
    final int previewIndex;

    ShowboxShowClickListener(RecommendAdapter2 adapter, RecyclerView.ViewHolder holder, int previewIndex) {
        this.adapter = adapter;
        this.holder = holder;
        this.previewIndex = previewIndex;
    }

    @Override
    public void onClick(View v) {
        // Subtracting 1 accounts for the banner at position 0, and the NO_POSITION check runs on the
        // unadjusted position.
        int adapterPosition = holder.getAdapterPosition();
        int dataIndex = adapterPosition - 1;

        // The adapter's listener is cast to RecommendListener, so it must implement that interface
        // or the tap throws ClassCastException.
        if (adapter.itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            RecommendItem item = adapter.data.get(dataIndex);
            ((RecommendAdapter2.RecommendListener) adapter.itemClickListener).onShowboxShowClicked(item.getShowbox().getPreviewShows().get(previewIndex), dataIndex, previewIndex);
        }
    }
}
