/*
 * Restarts the sub-category's show list from page 0 when the user taps retry on
 * VideoListFragment3's error panel, doing nothing if the fragment has no sub-category.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.api.ShowPresenter2;

class VideoListRetryListener implements StateView.ActionCallback {

    final VideoListFragment3 owner;

    VideoListRetryListener(VideoListFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        if (owner.subCategory != null) {
            ((ShowPresenter2) owner.showPresenter).setPageIndex(0);
            owner.showPresenter.onCategorySelected(owner.subCategory.getId());
        }
    }
}
