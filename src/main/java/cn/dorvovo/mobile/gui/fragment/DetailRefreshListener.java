/*
 * Retry action for VideoListFragment's state view. When a category is set, it rewinds the
 * presenter, cast to CategoryVideosPresenter, to page 0 and asks it to load that category again;
 * with no category, a retry does nothing.
 */
package cn.dorvovo.mobile.gui.fragment;

import com.dorvovo.presenter.api.CategoryVideosPresenter;
import cn.dorvovo.mobile.ui.StateView;

/**
 * 详情刷新监听
 */

class DetailRefreshListener implements StateView.ActionCallback {

    final VideoListFragment owner;

    DetailRefreshListener(VideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        if (owner.category != null) {
            ((CategoryVideosPresenter)owner.presenter).setPageIndex(0);
            owner.presenter.onDetailLoaded(owner.category.getId());
        }
    }
}
