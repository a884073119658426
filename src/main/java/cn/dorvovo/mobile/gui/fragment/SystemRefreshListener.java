package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

class SystemRefreshListener implements StateView.ActionCallback {
    final SystemMessageListFragment fragment;

    SystemRefreshListener(SystemMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.onLazyLoad();
    }
}
