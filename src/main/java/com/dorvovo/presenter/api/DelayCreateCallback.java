/*
 * Handles the result of delaying a video for VideoDelayPresenter: it passes the CreateResponse and
 * video id to the view and broadcasts a VideoDelayEvent on the default EventBus. View work is
 * skipped once the presenter's view is null.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.event.VideoDelayEvent;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

import org.greenrobot.eventbus.EventBus;

class DelayCreateCallback implements Callback<CreateResponse> {
    private final VideoDelayPresenter presenter;
    private final int videoId;

    DelayCreateCallback(VideoDelayPresenter presenter, int videoId) {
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
    public void onSuccess(CreateResponse result) {
        if (presenter.view != null) {
            presenter.view.onDelayed(result, videoId);
        }
        // Posted outside the view check, so subscribers learn of the delay even after destroy; the
        // flag is true here and false in DelayCancelCallback.
        EventBus.getDefault().post(new VideoDelayEvent(true, videoId));
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
