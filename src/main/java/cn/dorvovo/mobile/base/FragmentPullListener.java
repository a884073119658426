package cn.dorvovo.mobile.base;

import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;

/**
 * Drives the page's refresh header from the pull, and calls the page's onRefresh when the pull is
 * released far enough.
 */
class FragmentPullListener implements SuperSwipeRefreshLayout.OnPullRefreshListener {

    final BaseSwipeFragment fragment;

    FragmentPullListener(BaseSwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The header switches to loading before the page starts its load. stopRefresh later resets
        // it.
        fragment.refreshHeader.startLoading();
        fragment.onRefresh();
    }

    @Override
    public void onPullDistance(int distance) {
        fragment.refreshHeader.onPullDistance(distance);
    }
}
