/*
 * Retry callback for DiscoverTestFragment's error panel: it reruns onLazyLoad, which resets the
 * counters and restarts all four loads.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class DiscoverRetryListener2 implements StateView.ActionCallback {
    final DiscoverTestFragment fragment;

    DiscoverRetryListener2(DiscoverTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.onLazyLoad();
    }
}
