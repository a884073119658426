/*
 * Forwards a click on a platform row to the adapter's item listener, passing the platform at that
 * row's position in the panel's list.
 */
package com.velnonex.baselibrary.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {
    final SharePanel.PlatformAdapter.PlatformViewHolder holder;
    final SharePanel.PlatformAdapter adapter;

    ViewHolderClickListener(SharePanel.PlatformAdapter.PlatformViewHolder holder, SharePanel.PlatformAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time, so it follows the row after items
        // move.
        int position = holder.getAdapterPosition();

        // Not bound to an adapter position
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION)
            adapter.itemClickListener.onItemClick(adapter.panel.platforms.get(position), position);
    }
}
