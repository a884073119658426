package cn.dorvovo.mobile.adapter;

import android.view.View;

/**
 * Forwards subscribe clicks from a ShowAdapter2 row to the adapter's listener with the row's
 * current item and position.
 */
class ShowSubscribeListener implements View.OnClickListener {

    final ShowAdapter2.ShowHolder holder;
    final ShowAdapter2 adapter;

    ShowSubscribeListener(ShowAdapter2.ShowHolder holder, ShowAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 means the holder is no longer bound to a position, for example during removal, so the
        // click is dropped.
        if (adapter.itemClickListener != null && position != -1
                && adapter.itemClickListener instanceof ShowAdapter2.ShowClickListener) {
            ((ShowAdapter2.ShowClickListener) adapter.itemClickListener).onSubscribeClick(adapter.data.get(position), position);
        }
    }

}
