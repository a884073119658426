/*
 * Forwards taps on the banner area's recommend-enter layout to the adapter's listener as
 * onBannersClick. The adapter's IndexViewHolder attaches it only to banner rows.
 */
package cn.dorvovo.mobile.adapter;

import android.view.View;

class BannersClickListener implements View.OnClickListener {
    final IndexPageAdapter.IndexViewHolder viewHolder;
    final IndexPageAdapter adapter;

    BannersClickListener(IndexPageAdapter.IndexViewHolder viewHolder, IndexPageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The listener is cast directly, with no instanceof check, once it is non-null.
        if (adapter.itemClickListener != null) {
            IndexPageAdapter.IndexPageListener listener = (IndexPageAdapter.IndexPageListener) adapter.itemClickListener;
            listener.onBannersClick();
        }
    }
}
