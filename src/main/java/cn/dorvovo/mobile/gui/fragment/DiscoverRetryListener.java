/*
 * Retry action for Discover's error panel. It rewinds the list presenter to page 0 and reloads it,
 * as the list part of pull-to-refresh does, and leaves the owner's loading flag unchanged.
 */
package cn.dorvovo.mobile.gui.fragment;

import com.dorvovo.presenter.api.LatestVideosPresenter;
import cn.dorvovo.mobile.ui.StateView;

/**
 * 重试监听
 */

class DiscoverRetryListener implements StateView.ActionCallback {

    final DiscoverFragment owner;

    DiscoverRetryListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        ((LatestVideosPresenter) owner.listPresenter).setPageIndex(0);
        owner.listPresenter.onRetry();
    }
}
