/*
 * Passes the result of unliking a topic to the view of a TopicLikePresenter, together with the
 * list position it was started for. owner.view is checked on each call, so results that arrive
 * after destroy are dropped. On error only a short toast appears.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.ErrorInfo;

import com.dorvovo.presenter.common.Callback;

class UnlikeCallback2 implements Callback<DeleteResponse> {
    final TopicLikePresenter owner;
    final int position;

    UnlikeCallback2(TopicLikePresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onFinished() {
        if (null != owner.view) owner.view.showEmptyView();
    }

    @Override
    public void onSuccess(DeleteResponse obj) {
        if (null != owner.view) owner.view.showUnliked(obj, position);
    }

    @Override
    public void onError(ErrorInfo error) {
        if (null != owner.view) {
            Toast.makeText(owner.view.getContext(),
                    error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
