/*
 * Click handler for a showbox subscribe button. It turns the holder's adapter position into a data
 * index and reports the whole item plus its preview show at previewIndex through
 * onItemPreviewClick. The listener must implement RecommendCallback, and the item must be a
 * showbox with enough preview shows.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.swagger.client.model.RecommendItem;

class RecommendShowboxClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int previewIndex;


    RecommendShowboxClickListener(RecommendAdapter adapter, RecyclerView.ViewHolder holder, int previewIndex) {
        this.adapter = adapter;
        this.holder = holder;
        this.previewIndex = previewIndex;
    }

    @Override
    public void onClick(View v) {
        // The header offset is removed to get the data index; a negative index, as with no
        // position, is skipped.
        int position = holder.getAdapterPosition() - adapter.headerOffset;
        if (adapter.itemClickListener != null && position >= 0) {
            // E.g. adapter position 3 with the header hidden gives data index 3.
            RecommendItem item = adapter.data.get(position);
            ((RecommendAdapter.RecommendCallback) adapter.itemClickListener).onItemPreviewClick(item, item.getShowbox().getPreviewShows().get(previewIndex), position, previewIndex);
        }
    }
}
