/*
 * Forwards taps on the show logo to the owner's listener as onShowUpdated, passing the bound show.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.view.View;

import cn.dorvovo.mobile.adapter.VideoDetailAdapter;

class LogoClickListener implements View.OnClickListener {
    final ShowDetailView owner;

    LogoClickListener(ShowDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The owner's fields are read on each tap. The tap does nothing until a show is bound and
        // the listener implements OnVideoDetailListener.
        if (owner.listener instanceof VideoDetailAdapter.OnVideoDetailListener
                && owner.show != null) {
            ((VideoDetailAdapter.OnVideoDetailListener) owner.listener).onShowUpdated(owner.show);
        }
    }
}
