/*
 * Retry handler for DiscoverNewFragment's state view; a retry reruns the fragment's onLazyLoad.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 刷新点击监听
 */
class RefreshListener implements StateView.ActionCallback {
    final private DiscoverNewFragment fragment;

    RefreshListener(final DiscoverNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        this.fragment.onLazyLoad();
    }
}
