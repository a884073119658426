/*
 * Retry handler for the home page's error panel. A retry starts a fresh round through
 * IndexPageFragment.onLazyLoad, which resets its counters.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class IndexRefreshListener implements StateView.ActionCallback {
    final private IndexPageFragment fragment;

    IndexRefreshListener(final IndexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.onLazyLoad();
    }
}
