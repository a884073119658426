/*
 * Reruns the current search from page 0 when the user taps retry on SearchVideoFragment's error
 * panel.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.text.TextUtils;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.api.SearchVideosPresenter;

class SearchRetryListener2 implements StateView.ActionCallback {

    final SearchVideoFragment owner;

    SearchRetryListener2(SearchVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        // Nothing is sent before a presenter exists or while the keyword is empty. The cast is
        // needed because setPageIndex is not reachable through the AvatarView type.
        if (owner.presenter != null && !TextUtils.isEmpty(owner.keyword)) {
            ((SearchVideosPresenter) owner.presenter).setPageIndex(0);
            owner.presenter.onAvatarChanged(owner.keyword);
        }
    }
}
