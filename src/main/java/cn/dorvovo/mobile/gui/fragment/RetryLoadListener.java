/*
 * Retry on the error panel reruns onPresenterReady, which resets the counters and repeats the
 * whole start-up load.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class RetryLoadListener implements StateView.ActionCallback {
    final RecommendFragment fragment;
    RetryLoadListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRetry() {
        fragment.onPresenterReady();
    }
}
