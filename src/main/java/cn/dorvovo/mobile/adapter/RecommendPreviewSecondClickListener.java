/*
 * Reports a click on the second preview video of a RecommendAdapter2 row. It takes data index =
 * adapter position minus one, then passes the item's show, the show's preview video at index 1,
 * that data index and 1 to the listener. The listener must implement RecommendListener.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

import io.swagger.client.model.RecommendItem;

class RecommendPreviewSecondClickListener implements View.OnClickListener {
    final RecommendAdapter2.RecommendViewHolder holder;
    final RecommendAdapter2 owner;
    RecommendPreviewSecondClickListener(RecommendAdapter2.RecommendViewHolder holder, RecommendAdapter2 owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition() - 1;
        if (owner.itemClickListener != null && position >= 0) {
            RecommendItem item = owner.data.get(position);
            RecommendAdapter2.RecommendListener listener = (RecommendAdapter2.RecommendListener) owner.itemClickListener;
            // The show needs at least two preview videos, since get(1) is read without a size
            // check.
            listener.onPreviewVideoClicked(item.getShow(), item.getShow().getPreviewVideos().get(1), position, 1);
        }
    }
}
