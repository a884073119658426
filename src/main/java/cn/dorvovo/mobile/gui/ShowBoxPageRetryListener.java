package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.ui.StateView;

import com.dorvovo.presenter.api.ShowboxesPresenter;

/**
 * Retry reloads the boxes from the start.
 */
class ShowBoxPageRetryListener implements StateView.ActionCallback {

    final ShowBoxPageActivity activity;

    ShowBoxPageRetryListener(ShowBoxPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        ((ShowboxesPresenter) activity.boxPresenter).setOffset(0);
        activity.boxPresenter.loadBoxes();
    }
}
