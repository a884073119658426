package cn.dorvovo.mobile.base;

import cn.dorvovo.mobile.widget.SuperSwipeRefreshLayout;

/**
 * Drives the screen's refresh header from the pull, and starts the screen's reload when the pull
 * is released far enough.
 */
class ActivityPullListener implements SuperSwipeRefreshLayout.OnPullRefreshListener {

    final BaseSwipeActivity activity;

    ActivityPullListener(BaseSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The header enters its loading state before the screen starts its reload.
        activity.refreshHeader.startLoading();
        activity.reloadVideos();
    }

    @Override
    public void onPullDistance(int distance) {
        // Called repeatedly during the pull; the header follows each distance.
        activity.refreshHeader.onPullDistance(distance);
    }
}
