/*
 * Presenter for the limited comment list: each play toggle asks LimitedCommentModel for a video's
 * limited comments, and this presenter, as the callback, shows them on the view. Every result
 * replaces the shown list whatever pageIndex is, and nothing in this class changes pageIndex.
 * setPageSize and onTimeChanged have empty bodies, so page size and time have no effect on this
 * list. destroy clears the view; later toggles start no request and late results are dropped.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.callback.LimitedCommentModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.VideoCommentView;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.VideoComment;

import java.util.List;

public class LimitedCommentPresenter2 extends PageState implements Callback<List<VideoComment>>, PlayToggleView {

    private VideoCommentView view;
    private LimitedCommentModelApi model;

    public LimitedCommentPresenter2(VideoCommentView view) {
        this.view = view;
        model = new LimitedCommentModel();
    }

    @Override
    public void onPlayToggled(int videoId) {
        if (view != null) {
            // Each play toggle requests the video's limited comments.
            model.loadLimited(videoId, this);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.showEmptyView();
        }
    }



    @Override
    public void onSuccess(List<VideoComment> result) {
        if (view != null) {
            // Both branches make the same showComments call, so each result replaces the list
            // rather than being appended.
            if (pageIndex == 0) {
                view.showComments(result, CommentTypeEnum.limited);
            } else {
                view.showComments(result, CommentTypeEnum.limited);
            }
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            // On error the progress indicator is hidden here; the empty view is shown separately
            // in onFinished.
            view.hideProgress();
        }
    }

    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public void onTimeChanged(long milliseconds) {

    }
}
