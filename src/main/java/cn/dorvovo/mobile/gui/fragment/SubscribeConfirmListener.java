/*
 * Runs when the confirm dialog is accepted and acts on the show that ShowItemListener stored. A
 * show flagged as subscribed goes by id to onDownloadProgress; any other show goes by id to
 * onDownloadStarted.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;

class SubscribeConfirmListener implements ConfirmDialog.OnConfirmListener {
    final ShowListFragment fragment;

    SubscribeConfirmListener(ShowListFragment showListFragment) {
        this.fragment = showListFragment;
    }

    @Override
    public void onConfirm() {
        if (this.fragment.selectedShow != null) {
            // A null isSubscribe flag counts as not subscribed and takes the onDownloadStarted
            // branch.
            if (this.fragment.selectedShow.getIsSubscribe() != null && this.fragment.selectedShow.getIsSubscribe().booleanValue()) {
                this.fragment.subscribePresenter.onDownloadProgress(this.fragment.selectedShow.getId());
            } else {
                this.fragment.subscribePresenter.onDownloadStarted(this.fragment.selectedShow.getId());
            }
        }
    }
}
