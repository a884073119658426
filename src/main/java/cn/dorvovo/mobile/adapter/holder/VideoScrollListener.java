/*
 * Turns scrolls of the show's video strip into onTabToggled calls on the owner's listener. Each
 * call passes dx and a flag that is true for a rightward scroll.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;

import cn.dorvovo.mobile.adapter.VideoDetailAdapter;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class VideoScrollListener extends LinearScrollListener {
    final ShowDetailView owner;

    VideoScrollListener(ShowDetailView owner, LinearLayoutManager layoutManager, boolean horizontal) {
        // The layout manager and horizontal flag go to LinearScrollListener; ShowDetailView passes
        // its own manager and true.
        super(layoutManager, horizontal);
        this.owner = owner;
    }

    @Override
    public void onScrollLeft(int dx, int dy) {
        // Scroll events are dropped until a show is bound and the listener implements
        // OnVideoDetailListener.
        if (owner.listener instanceof VideoDetailAdapter.OnVideoDetailListener
                && owner.show != null) {
            ((VideoDetailAdapter.OnVideoDetailListener) owner.listener).onTabToggled(dx, false);
        }
    }

    @Override
    public void onScrollRight(int dx, int dy) {
        // Same as onScrollLeft, but passes true as the direction flag.
        if (owner.listener instanceof VideoDetailAdapter.OnVideoDetailListener
                && owner.show != null) {
            ((VideoDetailAdapter.OnVideoDetailListener) owner.listener).onTabToggled(dx, true);
        }
    }
}
