package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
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
        // NO_POSITION means the holder is no longer bound to a position, for example during removal,
        // so the click is dropped.
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION
                && adapter.itemClickListener instanceof ShowAdapter2.ShowClickListener) {
            ((ShowAdapter2.ShowClickListener) adapter.itemClickListener).onSubscribeClick(adapter.data.get(position), position);
        }
    }

}
