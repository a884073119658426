/*
 * Gives the like tab's error view a retry action. onRetry calls onLazyLoad, which resets paging to
 * 0 and reloads.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class LikeRefreshListener implements StateView.ActionCallback {
    final LikeMessageListFragment fragment;

    LikeRefreshListener(LikeMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.onLazyLoad();
    }
}
