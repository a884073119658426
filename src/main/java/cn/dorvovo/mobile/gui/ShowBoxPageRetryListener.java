package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.api.ShowboxesPresenter;

/**
 * Retry reloads the boxes from the start, in the same mode as the first load.
 */
class ShowBoxPageRetryListener implements StateView.ActionCallback {

    final ShowBoxPageActivity activity;

    ShowBoxPageRetryListener(ShowBoxPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        ((ShowboxesPresenter) activity.boxPresenter).setPageIndex(0);
        if (activity.recommend) {
            activity.boxPresenter.onCommentCleared();
        } else {
            activity.boxPresenter.onCommentPosted();
        }
    }
}
