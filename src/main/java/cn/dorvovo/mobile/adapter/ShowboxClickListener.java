/*
 * Handles a tap on the subscribe button of one of the three shows in a RecommendAdapter2 showbox
 * row, passing the item, the show at previewIndex and both indices to
 * RecommendListener.onShowClicked.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class ShowboxClickListener implements View.OnClickListener {

    final RecyclerView.ViewHolder holder;
    final RecommendAdapter2 adapter;
    /**
     * 0, 1 or 2; it selects the show in the showbox's preview list and is sent as the
     * sub-position.
     */
    final int previewIndex;

    ShowboxClickListener(RecommendAdapter2 adapter, RecyclerView.ViewHolder holder, int previewIndex) {
        this.adapter = adapter;
        this.holder = holder;
        this.previewIndex = previewIndex;
    }

    @Override
    public void onClick(View v) {
        int dataIndex = holder.getAdapterPosition() - 1;
        if (adapter.itemClickListener != null && dataIndex >= 0) {
            RecommendItem item = adapter.data.get(dataIndex);
            ((RecommendAdapter2.RecommendListener) adapter.itemClickListener).onShowClicked(item, item.getShowbox().getPreviewShows().get(previewIndex), dataIndex, previewIndex);
        }
    }
}
