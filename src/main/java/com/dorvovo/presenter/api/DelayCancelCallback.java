/*
 * Handles the result of cancelling a video's delay for VideoDelayPresenter: it passes the
 * DeleteResponse and video id to the view and broadcasts a VideoDelayEvent on the default
 * EventBus. View work is skipped once the presenter's view is null.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.event.VideoDelayEvent;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

import org.greenrobot.eventbus.EventBus;

class DelayCancelCallback implements Callback<DeleteResponse> {
    private final VideoDelayPresenter presenter;
    private final int videoId;

    DelayCancelCallback(VideoDelayPresenter presenter, int videoId) {
        this.presenter = presenter;
        this.videoId = videoId;
    }

    @Override
    public void onFinished() {
        if (presenter.view != null) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onSuccess(DeleteResponse result) {
        if (presenter.view != null) {
            presenter.view.onDelayCancelled(result, videoId);
        }
        // Posted outside the view check, so subscribers learn of the cancel even after destroy;
        // the flag is false here and true in DelayCreateCallback.
        EventBus.getDefault().post(new VideoDelayEvent(false, videoId));
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
