package com.velnonex.baselibrary.share;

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
        // Position is read at click time, since the holder may have been moved or unbound since it
        // was bound.
        int position = holder.getAdapterPosition();

        // -1 means the holder is not bound to an adapter position
        if (adapter.itemClickListener != null && position != -1)
            adapter.itemClickListener.onItemClick(adapter.panel.platforms.get(position), position);
    }
}
