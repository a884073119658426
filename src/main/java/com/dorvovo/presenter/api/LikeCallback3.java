/*
 * Handles the response to liking a video: shows it on the presenter's view if still attached and
 * posts a liked VideoLikeEvent for that video on the default EventBus. The event is posted even
 * after destroy, so other subscribers learn of the like whatever the screen state.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.event.VideoLikeEvent;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

import org.greenrobot.eventbus.EventBus;

class LikeCallback3 implements Callback<CreateResponse> {
    final int videoId;
    final VideoLikePresenter presenter;

    LikeCallback3(VideoLikePresenter presenter, int videoId) {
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
    public void onSuccess(CreateResponse createResponse) {
        if (null != presenter.view) {

            presenter.view.showCreated(createResponse);
        }
        EventBus.getDefault().post(new VideoLikeEvent(true, videoId));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
            // On failure no event is posted, so subscribers only hear of likes the server
            // accepted.
            presenter.view.hideProgress();
        }
    }
}
