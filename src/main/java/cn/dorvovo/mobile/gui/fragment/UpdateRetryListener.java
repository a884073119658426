/*
 * A retry on UpdateFragment's state view reruns onPresenterReady, which rebuilds both pages.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class UpdateRetryListener implements StateView.ActionCallback {

    final UpdateFragment owner;

    UpdateRetryListener(UpdateFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRetry() {
        owner.onPresenterReady();
    }
}
