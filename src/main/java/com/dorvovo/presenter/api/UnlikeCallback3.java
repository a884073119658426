/*
 * Handles the response to unliking a video: shows the delete response on the presenter's view when
 * still attached and posts an unliked VideoLikeEvent on the default EventBus. The event goes out
 * even after destroy, so other subscribers can drop the like mark.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.event.VideoLikeEvent;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

import org.greenrobot.eventbus.EventBus;

class UnlikeCallback3 implements Callback<DeleteResponse> {
    final int videoId;
    final VideoLikePresenter presenter;

    UnlikeCallback3(VideoLikePresenter presenter, int videoId) {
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
    public void onSuccess(DeleteResponse deleteResponse) {
        if (null != presenter.view) {

            presenter.view.showDeleted(deleteResponse);
        }
        EventBus.getDefault().post(new VideoLikeEvent(false, videoId));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (presenter.view != null) {
            Toast.makeText(presenter.view.getContext(), errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
            // Failures post no event and only reach the user as a toast.
            presenter.view.hideProgress();
        }
    }
}
