/*
 * On confirm, passes SearchFragment.pendingShowId, saved when a subscribed show was tapped, to
 * followPresenter.onDownloadProgress.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class SearchCancelSubscribeListener implements ConfirmDialog.OnConfirmListener {
    final SearchFragment fragment;
    SearchCancelSubscribeListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onConfirm() {
        fragment.followPresenter.onDownloadProgress(fragment.pendingShowId);
    }
}
