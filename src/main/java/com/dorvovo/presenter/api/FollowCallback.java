/*
 * Relays the outcome of a follow request to the presenter's view. It reads the view field afresh
 * on each call, so results that arrive after FollowPresenter.destroy are dropped. Successes carry
 * the show id tagged by the task. Errors either become a substitute success or a short toast that
 * also hides progress.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.common.ResultCallback;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

class FollowCallback extends ResultCallback<CreateResponse, Integer> {
    final FollowPresenter presenter;
    /**
     * Kept for the error path, where there is no server response to take the id from.
     */
    final int showId;

    FollowCallback(FollowPresenter presenter, int showId) {
        this.presenter = presenter;
        this.showId = showId;
    }

    @Override
    public void onResult(CreateResponse response, Integer taggedShowId) {
        // The tagged id comes from the task, not from the showId field, though both name the same
        // show for a given request.
        if (presenter.view != null) {
            presenter.view.showFollowResult(response, taggedShowId.intValue());
        }
    }

    @Override
    public void onFinished() {
        if (presenter.view != null) {
            presenter.view.showEmptyView();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (presenter.view != null) {
            // Error code 242 with HTTP 400 is reported to the view as a successful follow
            if (error.getCode() == 242 && error.getStatusCode() == 400) {
                // A new response with only its id set lets the view handle this case the same way
                // as a real follow result.
                CreateResponse response = new CreateResponse();
                response.setId(showId);
                presenter.view.showFollowResult(response, showId);
            } else {
                Toast.makeText(presenter.view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                presenter.view.hideProgress();
            }
        }
    }
}
