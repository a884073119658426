/*
 * Turns two view events into follow-state requests for the user held by LoginSession.
 * onDownloadStarted follows the show and onDownloadProgress unfollows it.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.presenter.LoginSession;

public class FollowPresenter implements com.dorvovo.presenter.presenter.FollowPresenter {
    /**
     * Package-visible so the callbacks can reach it. destroy sets it to null, after which the
     * callbacks skip their view updates.
     */
    com.dorvovo.presenter.view.ActionResultView view;
    private com.dorvovo.presenter.callback.FollowSource model;

    public FollowPresenter(com.dorvovo.presenter.view.ActionResultView view) {
        this.view = view;
        model = new FollowModel();
    }

    @Override
    public void onDownloadStarted(int showId) {
        model.followShow(LoginSession.getInstance().getUserId(), showId,
                new FollowCallback(this, showId));
    }

    @Override
    public void onDownloadProgress(int showId) {
        model.unfollowShow(LoginSession.getInstance().getUserId(), showId,
                new DeleteCallback(this));
    }

    @Override
    public void destroy() {
        view = null;
    }
}
