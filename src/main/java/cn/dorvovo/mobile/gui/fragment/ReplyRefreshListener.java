package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class ReplyRefreshListener implements StateView.ActionCallback {
    final ReplyMessageListFragment fragment;

    ReplyRefreshListener(ReplyMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.onLazyLoad();
    }
}
