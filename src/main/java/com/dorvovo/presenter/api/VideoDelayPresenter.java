/*
 * Presenter that maps three sync events to VideoDelayModel requests, pairing each with a callback
 * that reads this presenter's package-visible view. Unlike the comment presenters, it starts
 * requests without checking view, so they still go out after destroy. Their callbacks then skip
 * the view, but the create and cancel callbacks still post their events.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.VideoDelayModelApi;
import com.dorvovo.presenter.presenter.SyncView;
import com.dorvovo.presenter.view.DeleteView;

public class VideoDelayPresenter implements SyncView {
    DeleteView view;
    private VideoDelayModelApi model;

    public VideoDelayPresenter(DeleteView view) {
        this.view = view;
        model = new VideoDelayModel();
    }


    @Override
    public void onSyncStarted(int userId) {
        model.removeDelayVideo(userId, new DelayRemoveCallback(this));
    }

    @Override
    public void onSyncRange(int userId, int videoId) {
        model.delayVideo(userId, videoId, new DelayCreateCallback(this, videoId));
    }

    @Override
    public void onSyncDone(int userId, int videoId) {
        model.cancelDelayVideo(userId, videoId, new DelayCancelCallback(this, videoId));
    }

    @Override
    public void destroy() {
        view = null;
    }

}
