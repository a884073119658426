/*
 * Feeds a VideoCommentView with a video's hot comments. A play toggle starts a load with this
 * presenter as the callback, but only while a view is attached. Every result goes to showComments
 * tagged with the hot type, whatever pageIndex holds, and pageIndex is never advanced here.
 * setPageSize and onTimeChanged accept their input but change nothing. Results that arrive after
 * destroy are dropped by the null checks.
 */
package com.dorvovo.presenter.api;

import android.widget.Toast;

import com.dorvovo.presenter.utils.CommentTypeEnum;

import io.swagger.client.model.ErrorInfo;
import io.swagger.client.model.VideoComment;

import java.util.List;

import com.dorvovo.presenter.callback.LimitedCommentModelApi;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.PageState;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.view.VideoCommentView;

public class HotCommentsPresenter extends PageState implements Callback<List<VideoComment>>,
        PlayToggleView {
    private VideoCommentView view;
    private LimitedCommentModelApi model;

    public HotCommentsPresenter(VideoCommentView view) {
        this.view = view;
        model = new HotCommentsModel();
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
    public void onSuccess(List<VideoComment> data) {
        if (view != null) {
            if (pageIndex == 0) {
                view.showComments(data, CommentTypeEnum.hot);
            } else {
                view.showComments(data, CommentTypeEnum.hot);
            }
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        if (view != null) {
            Toast.makeText(view.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    /**
     * @see PlayToggleView#onPlayToggled(int)
     */
    @Override
    public void onPlayToggled(int videoId) {
        if (view != null) model.loadLimited(videoId, this);
    }

    @Override
    public void setPageSize(int pageSize) {
    }

    @Override
    public void onTimeChanged(long position) {
    }
}
