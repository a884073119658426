/*
 * Retries loading a show box's shows from the first page; with no showbox on the activity the
 * retry does nothing.
 */
package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.api.ShowboxShowsPresenter;

class ShowBoxRetryListener implements StateView.ActionCallback {

    final ShowBoxActivity activity;

    ShowBoxRetryListener(ShowBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // The page index is reset to 0 before onLikeChanged, so the reload starts from the first
        // page. showPresenter must be a ShowboxShowsPresenter or the cast throws.
        if (activity.showbox != null) {
            ((ShowboxShowsPresenter) activity.showPresenter).setPageIndex(0);
            activity.showPresenter.onLikeChanged(activity.showbox.getId());
        }
    }
}
