/*
 * Forwards taps on the subscribe button to the owner's listener as onShowSelected, passing the
 * bound show.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.view.View;

import cn.dorvovo.mobile.adapter.VideoDetailAdapter;

class SubscribeClickListener implements View.OnClickListener {
    final ShowDetailView owner;

    SubscribeClickListener(ShowDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        // The owner's fields are read on each tap. The tap is dropped until a show is bound and
        // the listener implements OnVideoDetailListener.
        if (owner.listener instanceof VideoDetailAdapter.OnVideoDetailListener
                && owner.show != null) {
            ((VideoDetailAdapter.OnVideoDetailListener) owner.listener).onShowSelected(owner.show);
        }
    }
}
