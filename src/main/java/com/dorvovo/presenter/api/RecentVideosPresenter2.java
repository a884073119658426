/*
 * Turns view events into recent-video deletions: a range change removes one video and a range
 * start clears the user's list. Each request gets its own callback object that reads the
 * package-visible view field, so destroy silences both.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.RecentVideosModel2Api;
import com.dorvovo.presenter.presenter.RangeView;
import com.dorvovo.presenter.view.DeleteResultView;

public class RecentVideosPresenter2 implements RangeView {
    DeleteResultView view;
    private RecentVideosModel2Api model;

    public RecentVideosPresenter2(DeleteResultView view) {
        this.view = view;

        model = new RecentVideosModel2();
    }

    @Override
    public void onRangeChanged(int userId, int videoId) {
        // The video id is also given to the callback so the view knows which row went.
        model.deleteRecentVideo(userId, videoId, new DeleteRecentVideoCallback(this, videoId));
    }

    @Override
    public void onRangeStarted(int userId) {
        model.clearRecent(userId, new ClearRecentCallback(this));
    }

    @Override
    public void destroy() {
        view = null;
    }
}
